/*
 * Supplies Dagger with a GetInteractor<File> by pulling a DownloadFileDatasource and a
 * FileSystemDataSource from their providers and handing both to
 * TracksModule.providesDownloadFileInteractor. The instance method get() and the static methods
 * create() and providesDownloadFileInteractor form one path. create() builds the factory, get()
 * resolves the two dependencies, and the static method makes the module call and checks the result
 * for null.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.files.DownloadFileDatasource;
import com.calvitec.link.main.features.files.FileSystemDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class TracksModule_ProvidesDownloadFileInteractorFactory implements Factory<GetInteractor<File>> {
  private final TracksModule module;

  private final Provider<DownloadFileDatasource> downloadFileDatasourceProvider;

  private final Provider<FileSystemDataSource> getFileSystemDataSourceProvider;

  public TracksModule_ProvidesDownloadFileInteractorFactory(TracksModule module,
      Provider<DownloadFileDatasource> downloadFileDatasourceProvider,
      Provider<FileSystemDataSource> getFileSystemDataSourceProvider) {
    this.module = module;
    this.downloadFileDatasourceProvider = downloadFileDatasourceProvider;
    this.getFileSystemDataSourceProvider = getFileSystemDataSourceProvider;
  }

  @Override
  public GetInteractor<File> get() {
    // Both providers are queried on every call, the download source first because Java evaluates
    // arguments left to right. This factory keeps no result of its own.
    return providesDownloadFileInteractor(module, downloadFileDatasourceProvider.get(), getFileSystemDataSourceProvider.get());
  }

  public static TracksModule_ProvidesDownloadFileInteractorFactory create(TracksModule module,
      Provider<DownloadFileDatasource> downloadFileDatasourceProvider,
      Provider<FileSystemDataSource> getFileSystemDataSourceProvider) {
    return new TracksModule_ProvidesDownloadFileInteractorFactory(module, downloadFileDatasourceProvider, getFileSystemDataSourceProvider);
  }

  public static GetInteractor<File> providesDownloadFileInteractor(TracksModule module,
      DownloadFileDatasource downloadFileDatasource, FileSystemDataSource getFileSystemDataSource) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(module.providesDownloadFileInteractor(downloadFileDatasource, getFileSystemDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
