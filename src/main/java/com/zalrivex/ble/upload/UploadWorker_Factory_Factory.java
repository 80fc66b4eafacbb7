/*
 * Builds UploadWorker.Factory objects from three providers: the upload-activity-file interactor, a
 * Logger, and the PendingIntent for the activity to open. get() resolves all three each time and
 * passes them in that order to the UploadWorker.Factory constructor. newInstance does the same
 * with values given directly.
 */
package com.zalrivex.ble.upload;

import android.app.PendingIntent;

import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class UploadWorker_Factory_Factory implements Factory<UploadWorker.Factory> {
  private final Provider<UploadActivityFileInteractor> uploadActivityActivityInteractorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PendingIntent> activityToOpenIntentProvider;

  public UploadWorker_Factory_Factory(
      Provider<UploadActivityFileInteractor> uploadActivityActivityInteractorProvider,
      Provider<Logger> loggerProvider, Provider<PendingIntent> activityToOpenIntentProvider) {
    this.uploadActivityActivityInteractorProvider = uploadActivityActivityInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.activityToOpenIntentProvider = activityToOpenIntentProvider;
  }

  @Override
  public UploadWorker.Factory get() {
    // The PendingIntent comes from a provider like any other dependency, so the activity it opens
    // is set by whatever binding supplies PendingIntent, not by this code.
    return new UploadWorker.Factory(uploadActivityActivityInteractorProvider.get(), loggerProvider.get(), activityToOpenIntentProvider.get());
  }

  public static UploadWorker_Factory_Factory create(
      Provider<UploadActivityFileInteractor> uploadActivityActivityInteractorProvider,
      Provider<Logger> loggerProvider, Provider<PendingIntent> activityToOpenIntentProvider) {
    return new UploadWorker_Factory_Factory(uploadActivityActivityInteractorProvider, loggerProvider, activityToOpenIntentProvider);
  }

  public static UploadWorker.Factory newInstance(
      UploadActivityFileInteractor uploadActivityActivityInteractor, Logger logger,
      PendingIntent activityToOpenIntent) {
    return new UploadWorker.Factory(uploadActivityActivityInteractor, logger, activityToOpenIntent);
  }
}
