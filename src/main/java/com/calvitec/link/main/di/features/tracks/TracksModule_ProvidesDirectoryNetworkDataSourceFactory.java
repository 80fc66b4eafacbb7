/*
 * Exposes a DirectoryNetworkDataSource as a GetDataSource of DirectoryContentEntity by routing it
 * through TracksModule.providesDirectoryNetworkDataSource. get() resolves the concrete source from
 * its provider and passes it to the static method. That method returns the module's result after
 * checking it is not null.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.datasource.DirectoryNetworkDataSource;
import com.calvitec.link.main.features.track.entity.DirectoryContentEntity;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesDirectoryNetworkDataSourceFactory implements Factory<GetDataSource<DirectoryContentEntity>> {
    private final TracksModule module;

    /**
     * The provider of the concrete source is queried only when get() runs, not at construction.
     */
    private final Provider<DirectoryNetworkDataSource> datasourceProvider;

    public TracksModule_ProvidesDirectoryNetworkDataSourceFactory(
            TracksModule module,
            Provider<DirectoryNetworkDataSource> datasourceProvider) {
        this.module = module;
        this.datasourceProvider = datasourceProvider;
    }

    @Override
    public GetDataSource<DirectoryContentEntity> get() {
        return providesDirectoryNetworkDataSource(module, datasourceProvider.get());
    }

    public static TracksModule_ProvidesDirectoryNetworkDataSourceFactory create(
            TracksModule module,
            Provider<DirectoryNetworkDataSource> datasourceProvider) {
        return new TracksModule_ProvidesDirectoryNetworkDataSourceFactory(module, datasourceProvider);
    }

    public static GetDataSource<DirectoryContentEntity> providesDirectoryNetworkDataSource(
            TracksModule instance, DirectoryNetworkDataSource datasource) {
        // A null module result ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesDirectoryNetworkDataSource(datasource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
