/*
 * Creates a DeleteInteractor from a DownloadFileDatasource and a FileSystemDataSource by calling
 * TracksModule.providesDeleteFileInteractor. get() resolves the download source first and the
 * file-system source second, then passes both with the module to the static method. That method's
 * null check keeps a null interactor from being injected. Unlike the track-deletion factories
 * here, it takes no repository or coroutine scope.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.files.DownloadFileDatasource;
import com.calvitec.link.main.features.files.FileSystemDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesDeleteFileInteractorFactory implements Factory<DeleteInteractor> {
    private final TracksModule module;

    private final Provider<DownloadFileDatasource> downloadFileDatasourceProvider;

    private final Provider<FileSystemDataSource> getFileSystemDataSourceProvider;

    public TracksModule_ProvidesDeleteFileInteractorFactory(
            TracksModule module,
            Provider<DownloadFileDatasource> downloadFileDatasourceProvider,
            Provider<FileSystemDataSource> getFileSystemDataSourceProvider) {
        this.module = module;
        this.downloadFileDatasourceProvider = downloadFileDatasourceProvider;
        this.getFileSystemDataSourceProvider = getFileSystemDataSourceProvider;
    }

    @Override
    public DeleteInteractor get() {
        // Both sources are requested on each call, so whether instances are shared between calls
        // depends on how those providers are bound.
        return providesDeleteFileInteractor(module, downloadFileDatasourceProvider.get(), getFileSystemDataSourceProvider.get());
    }

    public static TracksModule_ProvidesDeleteFileInteractorFactory create(
            TracksModule module,
            Provider<DownloadFileDatasource> downloadFileDatasourceProvider,
            Provider<FileSystemDataSource> getFileSystemDataSourceProvider) {
        return new TracksModule_ProvidesDeleteFileInteractorFactory(module, downloadFileDatasourceProvider, getFileSystemDataSourceProvider);
    }

    public static DeleteInteractor providesDeleteFileInteractor(
            TracksModule instance, DownloadFileDatasource downloadFileDatasource,
            FileSystemDataSource getFileSystemDataSource) {
        // Fails with a NullPointerException bearing this message when the module returns null.
        return Preconditions.checkNotNull(instance.providesDeleteFileInteractor(downloadFileDatasource, getFileSystemDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
