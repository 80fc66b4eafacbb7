/*
 * Produces the TrackCacheRepository of TrackEntity by passing a TrackNetworkDataSource and a
 * Context to TracksModule.providesActivitiesRepository. The providers are stored at construction
 * and only queried in get(), network source first and Context second. The static method then
 * forwards both and throws if the module returns null.
 */
package com.calvitec.link.main.di.features.tracks;

import android.content.Context;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.datasource.TrackNetworkDataSource;
import com.calvitec.link.main.features.track.entity.TrackEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesActivitiesRepositoryFactory implements Factory<TrackCacheRepository<TrackEntity>> {
    private final TracksModule module;

    private final Provider<TrackNetworkDataSource> networkDatasourceProvider;

    private final Provider<Context> contextProvider;

    public TracksModule_ProvidesActivitiesRepositoryFactory(
            TracksModule module,
            Provider<TrackNetworkDataSource> networkDatasourceProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.networkDatasourceProvider = networkDatasourceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrackCacheRepository<TrackEntity> get() {
        // Nothing here keeps the repository, so each call invokes the module method again with
        // freshly resolved arguments.
        return providesActivitiesRepository(module, networkDatasourceProvider.get(), contextProvider.get());
    }

    public static TracksModule_ProvidesActivitiesRepositoryFactory create(
            TracksModule module,
            Provider<TrackNetworkDataSource> networkDatasourceProvider, Provider<Context> contextProvider) {
        return new TracksModule_ProvidesActivitiesRepositoryFactory(module, networkDatasourceProvider, contextProvider);
    }

    public static TrackCacheRepository<TrackEntity> providesActivitiesRepository(
            TracksModule instance, TrackNetworkDataSource networkDatasource, Context context) {
        // The static form lets a caller that already holds both dependencies skip the providers,
        // and a null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesActivitiesRepository(networkDatasource, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
