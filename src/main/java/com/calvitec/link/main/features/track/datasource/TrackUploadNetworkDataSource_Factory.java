/*
 * Builds TrackUploadNetworkDataSource instances for Dagger from an OkHttpClient provider. get()
 * resolves the client at call time, and newInstance passes it to the constructor.
 */
package com.calvitec.link.main.features.track.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TrackUploadNetworkDataSource_Factory implements Factory<TrackUploadNetworkDataSource> {
    /**
     * Unlike the other track factories here, this one depends on the HTTP client itself rather
     * than a TrackService.
     */
    private final Provider<OkHttpClient> okHttpProvider;

    public TrackUploadNetworkDataSource_Factory(Provider<OkHttpClient> okHttpProvider) {
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public TrackUploadNetworkDataSource get() {
        return newInstance(okHttpProvider.get());
    }

    public static TrackUploadNetworkDataSource_Factory create(
            Provider<OkHttpClient> okHttpProvider) {
        return new TrackUploadNetworkDataSource_Factory(okHttpProvider);
    }

    public static TrackUploadNetworkDataSource newInstance(OkHttpClient okHttp) {
        return new TrackUploadNetworkDataSource(okHttp);
    }
}
