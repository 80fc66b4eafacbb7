/*
 * Creates GetTrackShareUrlDataSource instances for Dagger by resolving the stored TrackService
 * provider on each get() and handing the service to the constructor through newInstance.
 */
package com.calvitec.link.main.features.track.datasource;

import com.calvitec.link.main.features.track.service.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrackShareUrlDataSource_Factory implements Factory<GetTrackShareUrlDataSource> {
    private final Provider<TrackService> trackServiceProvider;

    public GetTrackShareUrlDataSource_Factory(Provider<TrackService> trackServiceProvider) {
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public GetTrackShareUrlDataSource get() {
        return newInstance(trackServiceProvider.get());
    }

    /**
     * Each call yields a separate factory wrapping the given provider; no factory instance is
     * shared across calls.
     */
    public static GetTrackShareUrlDataSource_Factory create(
            Provider<TrackService> trackServiceProvider) {
        return new GetTrackShareUrlDataSource_Factory(trackServiceProvider);
    }

    public static GetTrackShareUrlDataSource newInstance(TrackService trackService) {
        return new GetTrackShareUrlDataSource(trackService);
    }
}
