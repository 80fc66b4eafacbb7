/*
 * Supplies a TrackService by giving the Retrofit instance from its provider to
 * TracksModule.providesTrackService and rejecting a null result. It takes the same Retrofit type
 * as TracksModule_ProvidesFileServiceFactory.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.service.TrackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TracksModule_ProvidesTrackServiceFactory implements Factory<TrackService> {
  private final TracksModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TracksModule_ProvidesTrackServiceFactory(TracksModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackService get() {
    // Retrofit is resolved anew on each call rather than held by this factory.
    return providesTrackService(module, retrofitProvider.get());
  }

  public static TracksModule_ProvidesTrackServiceFactory create(TracksModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TracksModule_ProvidesTrackServiceFactory(module, retrofitProvider);
  }

  public static TrackService providesTrackService(TracksModule module, Retrofit retrofit) {
    // The module call happens on each get(), and a null return raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.providesTrackService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
