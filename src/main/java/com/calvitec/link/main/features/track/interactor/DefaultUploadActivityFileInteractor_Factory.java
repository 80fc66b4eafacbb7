/*
 * Builds DefaultUploadActivityFileInteractor objects for Dagger: it holds a Provider for the
 * upload interactor, and on each get() it asks that Provider for a value and passes it to the
 * constructor.
 */
package com.calvitec.link.main.features.track.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUploadActivityFileInteractor_Factory implements Factory<DefaultUploadActivityFileInteractor> {
  /**
   * This Provider is queried once per get(), so whether separate instances share one upload
   * interactor depends on how the Provider is bound.
   */
  private final Provider<UploadActivityInteractor> uploadTrackInteractorProvider;

  public DefaultUploadActivityFileInteractor_Factory(
      Provider<UploadActivityInteractor> uploadTrackInteractorProvider) {
    this.uploadTrackInteractorProvider = uploadTrackInteractorProvider;
  }

  @Override
  public DefaultUploadActivityFileInteractor get() {
    return newInstance(uploadTrackInteractorProvider.get());
  }

  public static DefaultUploadActivityFileInteractor_Factory create(
      Provider<UploadActivityInteractor> uploadTrackInteractorProvider) {
    return new DefaultUploadActivityFileInteractor_Factory(uploadTrackInteractorProvider);
  }

  public static DefaultUploadActivityFileInteractor newInstance(
      UploadActivityInteractor uploadTrackInteractor) {
    return new DefaultUploadActivityFileInteractor(uploadTrackInteractor);
  }
}
