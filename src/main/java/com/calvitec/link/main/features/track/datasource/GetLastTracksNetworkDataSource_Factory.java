/*
 * Builds GetLastTracksNetworkDataSource instances for Dagger from a TrackService provider,
 * resolving it on every get() and passing the service through newInstance to the constructor.
 */
package com.calvitec.link.main.features.track.datasource;

import com.calvitec.link.main.features.track.service.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastTracksNetworkDataSource_Factory implements Factory<GetLastTracksNetworkDataSource> {
    private final Provider<TrackService> trackServiceProvider;

    public GetLastTracksNetworkDataSource_Factory(Provider<TrackService> trackServiceProvider) {
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public GetLastTracksNetworkDataSource get() {
        // There is no caching here: two get() calls yield two data sources, though they may hold
        // one TrackService.
        return newInstance(trackServiceProvider.get());
    }

    public static GetLastTracksNetworkDataSource_Factory create(
            Provider<TrackService> trackServiceProvider) {
        return new GetLastTracksNetworkDataSource_Factory(trackServiceProvider);
    }

    /**
     * Constructs directly from a service, skipping the provider.
     */
    public static GetLastTracksNetworkDataSource newInstance(TrackService trackService) {
        return new GetLastTracksNetworkDataSource(trackService);
    }
}
