/*
 * Binds the concrete DefaultUploadActivityFileInteractor to the UploadActivityFileInteractor type
 * by passing it through TracksModule.providesUploadFileInteractor. get() resolves the concrete
 * interactor from its provider, and the static method forwards it to the module and rejects a null
 * result. create() builds the factory.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.interactor.DefaultUploadActivityFileInteractor;
import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesUploadFileInteractorFactory implements Factory<UploadActivityFileInteractor> {
  private final TracksModule module;

  private final Provider<DefaultUploadActivityFileInteractor> uploadFileProvider;

  public TracksModule_ProvidesUploadFileInteractorFactory(TracksModule module,
      Provider<DefaultUploadActivityFileInteractor> uploadFileProvider) {
    this.module = module;
    this.uploadFileProvider = uploadFileProvider;
  }

  @Override
  public UploadActivityFileInteractor get() {
    // Resolves the concrete interactor on every call; injection points that ask for the interface
    // get whatever the module returns for it.
    return providesUploadFileInteractor(module, uploadFileProvider.get());
  }

  public static TracksModule_ProvidesUploadFileInteractorFactory create(TracksModule module,
      Provider<DefaultUploadActivityFileInteractor> uploadFileProvider) {
    return new TracksModule_ProvidesUploadFileInteractorFactory(module, uploadFileProvider);
  }

  public static UploadActivityFileInteractor providesUploadFileInteractor(TracksModule module,
      DefaultUploadActivityFileInteractor uploadFile) {
    return Preconditions.checkNotNull(module.providesUploadFileInteractor(uploadFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
