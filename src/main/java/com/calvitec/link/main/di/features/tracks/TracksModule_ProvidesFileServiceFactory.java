/*
 * Supplies Dagger with a FileService by taking the Retrofit instance from its provider and passing
 * it to TracksModule.providesFileService, rejecting a null result.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.files.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TracksModule_ProvidesFileServiceFactory implements Factory<FileService> {
  private final TracksModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TracksModule_ProvidesFileServiceFactory(TracksModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileService get() {
    // Retrofit is fetched from the provider again on every call, so whether the FileService is
    // shared depends on the provider and the module, not on this class.
    return providesFileService(module, retrofitProvider.get());
  }

  public static TracksModule_ProvidesFileServiceFactory create(TracksModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TracksModule_ProvidesFileServiceFactory(module, retrofitProvider);
  }

  public static FileService providesFileService(TracksModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providesFileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
