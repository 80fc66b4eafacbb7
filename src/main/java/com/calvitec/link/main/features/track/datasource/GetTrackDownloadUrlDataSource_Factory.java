/*
 * Supplies GetTrackDownloadUrlDataSource objects to Dagger. The factory stores a TrackService
 * provider, and each get() resolves it and passes the service to newInstance, which calls the
 * constructor.
 */
package com.calvitec.link.main.features.track.datasource;

import com.calvitec.link.main.features.track.service.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrackDownloadUrlDataSource_Factory implements Factory<GetTrackDownloadUrlDataSource> {
    /**
     * Resolved only inside get(), so creating the factory does not yet require a TrackService.
     */
    private final Provider<TrackService> trackServiceProvider;

    public GetTrackDownloadUrlDataSource_Factory(Provider<TrackService> trackServiceProvider) {
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public GetTrackDownloadUrlDataSource get() {
        return newInstance(trackServiceProvider.get());
    }

    public static GetTrackDownloadUrlDataSource_Factory create(
            Provider<TrackService> trackServiceProvider) {
        return new GetTrackDownloadUrlDataSource_Factory(trackServiceProvider);
    }

    public static GetTrackDownloadUrlDataSource newInstance(TrackService trackService) {
        return new GetTrackDownloadUrlDataSource(trackService);
    }
}
