/*
 * Provides TrackNetworkDataSource objects to Dagger, obtaining a TrackService from its provider on
 * every get() and forwarding it to the constructor via newInstance.
 */
package com.calvitec.link.main.features.track.datasource;

import com.calvitec.link.main.features.track.service.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackNetworkDataSource_Factory implements Factory<TrackNetworkDataSource> {
    private final Provider<TrackService> trackServiceProvider;

    public TrackNetworkDataSource_Factory(Provider<TrackService> trackServiceProvider) {
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public TrackNetworkDataSource get() {
        // Builds a new data source per call; which TrackService it receives is decided by the
        // provider's binding.
        return newInstance(trackServiceProvider.get());
    }

    public static TrackNetworkDataSource_Factory create(
            Provider<TrackService> trackServiceProvider) {
        return new TrackNetworkDataSource_Factory(trackServiceProvider);
    }

    public static TrackNetworkDataSource newInstance(TrackService trackService) {
        return new TrackNetworkDataSource(trackService);
    }
}
