/*
 * Assembles a GetInteractor of DirectoryContent from four inputs: a DeviceStorageDataSource of
 * String, a GetDataSource of DirectoryContentEntity, a Mapper from DirectoryContentEntity to
 * DirectoryContent, and a Context. The providers are only stored at construction. get() resolves
 * them in the order storage, network source, mapper, Context, and passes them with the module to
 * the static method. That method calls TracksModule.providesDirectoryStorageAssembler and throws a
 * NullPointerException on a null result. The network source and mapper inputs have the same
 * interface types that the other two directory factories in this package produce.
 */
package com.calvitec.link.main.di.features.tracks;

import android.content.Context;

import com.calvitec.link.main.features.track.entity.DirectoryContentEntity;
import com.calvitec.link.main.features.track.model.DirectoryContent;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesDirectoryStorageAssemblerFactory implements Factory<GetInteractor<DirectoryContent>> {
    private final TracksModule module;

    /**
     * The storage source is typed on String, so under this binding the interactor receives a
     * source that handles String values.
     */
    private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

    /**
     * This takes the interface type rather than the concrete network class, so it is satisfied by
     * whatever binding the component has for a GetDataSource of DirectoryContentEntity.
     */
    private final Provider<GetDataSource<DirectoryContentEntity>> networkDatasourceProvider;

    private final Provider<Mapper<DirectoryContentEntity, DirectoryContent>> mapperProvider;

    private final Provider<Context> contextProvider;

    public TracksModule_ProvidesDirectoryStorageAssemblerFactory(
            TracksModule module,
            Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
            Provider<GetDataSource<DirectoryContentEntity>> networkDatasourceProvider,
            Provider<Mapper<DirectoryContentEntity, DirectoryContent>> mapperProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
        this.networkDatasourceProvider = networkDatasourceProvider;
        this.mapperProvider = mapperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetInteractor<DirectoryContent> get() {
        // Java evaluates these arguments left to right, so if a provider throws, the later
        // providers are not queried and the module is never called.
        return providesDirectoryStorageAssembler(module, deviceStorageDataSourceProvider.get(), networkDatasourceProvider.get(), mapperProvider.get(), contextProvider.get());
    }

    public static TracksModule_ProvidesDirectoryStorageAssemblerFactory create(
            TracksModule module,
            Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
            Provider<GetDataSource<DirectoryContentEntity>> networkDatasourceProvider,
            Provider<Mapper<DirectoryContentEntity, DirectoryContent>> mapperProvider,
            Provider<Context> contextProvider) {
        return new TracksModule_ProvidesDirectoryStorageAssemblerFactory(module, deviceStorageDataSourceProvider, networkDatasourceProvider, mapperProvider, contextProvider);
    }

    public static GetInteractor<DirectoryContent> providesDirectoryStorageAssembler(
            TracksModule instance, DeviceStorageDataSource<String> deviceStorageDataSource,
            GetDataSource<DirectoryContentEntity> networkDatasource,
            Mapper<DirectoryContentEntity, DirectoryContent> mapper, Context context) {
        return Preconditions.checkNotNull(instance.providesDirectoryStorageAssembler(deviceStorageDataSource, networkDatasource, mapper, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
