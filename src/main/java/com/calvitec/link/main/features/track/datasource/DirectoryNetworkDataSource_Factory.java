/*
 * Provides DirectoryNetworkDataSource objects to Dagger; get() resolves the TrackService provider
 * and hands the service to newInstance, which calls the constructor.
 */
package com.calvitec.link.main.features.track.datasource;

import com.calvitec.link.main.features.track.service.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryNetworkDataSource_Factory implements Factory<DirectoryNetworkDataSource> {
    private final Provider<TrackService> trackServiceProvider;

    public DirectoryNetworkDataSource_Factory(Provider<TrackService> trackServiceProvider) {
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public DirectoryNetworkDataSource get() {
        // The same TrackService type also feeds the other track data source factories in this
        // package, so any sharing between them comes from how that provider is scoped.
        return newInstance(trackServiceProvider.get());
    }

    public static DirectoryNetworkDataSource_Factory create(
            Provider<TrackService> trackServiceProvider) {
        return new DirectoryNetworkDataSource_Factory(trackServiceProvider);
    }

    public static DirectoryNetworkDataSource newInstance(TrackService trackService) {
        return new DirectoryNetworkDataSource(trackService);
    }
}
