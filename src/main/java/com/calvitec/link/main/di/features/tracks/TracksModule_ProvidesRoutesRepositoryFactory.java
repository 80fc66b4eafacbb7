/*
 * Builds the TrackCacheRepository<TrackEntity> for Dagger from a TrackNetworkDataSource and an
 * Android Context through TracksModule.providesRoutesRepository. That repository type is what the
 * activities, routes, route detail and upload activity factories take in. create() wires the
 * providers, get() resolves them in order, and the static method calls the module and rejects a
 * null result.
 */
package com.calvitec.link.main.di.features.tracks;

import android.content.Context;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.datasource.TrackNetworkDataSource;
import com.calvitec.link.main.features.track.entity.TrackEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesRoutesRepositoryFactory implements Factory<TrackCacheRepository<TrackEntity>> {
  private final TracksModule module;

  private final Provider<TrackNetworkDataSource> networkDatasourceProvider;

  /**
   * The Android Context is passed through untouched; which Context is bound is decided outside
   * this class.
   */
  private final Provider<Context> contextProvider;

  public TracksModule_ProvidesRoutesRepositoryFactory(TracksModule module,
      Provider<TrackNetworkDataSource> networkDatasourceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackCacheRepository<TrackEntity> get() {
    // The network source is resolved before the Context, and each call resolves both again.
    return providesRoutesRepository(module, networkDatasourceProvider.get(), contextProvider.get());
  }

  public static TracksModule_ProvidesRoutesRepositoryFactory create(TracksModule module,
      Provider<TrackNetworkDataSource> networkDatasourceProvider,
      Provider<Context> contextProvider) {
    return new TracksModule_ProvidesRoutesRepositoryFactory(module, networkDatasourceProvider, contextProvider);
  }

  public static TrackCacheRepository<TrackEntity> providesRoutesRepository(TracksModule module,
      TrackNetworkDataSource networkDatasource, Context context) {
    return Preconditions.checkNotNull(module.providesRoutesRepository(networkDatasource, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
