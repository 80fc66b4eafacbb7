/*
 * Provides Dagger with a GetDataSource<DownloadTrackUrl> by handing the
 * GetTrackDownloadUrlDataSource from its provider to
 * TracksModule.providesGetTrackDownloadDatasource. Its output type is the input that
 * TracksModule_ProvidesGetTrackDownloadInteractorFactory asks for. create() builds the factory,
 * get() resolves the source, and the static method calls the module and rejects a null result.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.datasource.GetTrackDownloadUrlDataSource;
import com.calvitec.link.main.features.track.model.DownloadTrackUrl;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesGetTrackDownloadDatasourceFactory implements Factory<GetDataSource<DownloadTrackUrl>> {
  private final TracksModule module;

  private final Provider<GetTrackDownloadUrlDataSource> datasourceProvider;

  public TracksModule_ProvidesGetTrackDownloadDatasourceFactory(TracksModule module,
      Provider<GetTrackDownloadUrlDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetDataSource<DownloadTrackUrl> get() {
    // The data source is looked up on every call and passed straight to the static method.
    return providesGetTrackDownloadDatasource(module, datasourceProvider.get());
  }

  public static TracksModule_ProvidesGetTrackDownloadDatasourceFactory create(TracksModule module,
      Provider<GetTrackDownloadUrlDataSource> datasourceProvider) {
    return new TracksModule_ProvidesGetTrackDownloadDatasourceFactory(module, datasourceProvider);
  }

  public static GetDataSource<DownloadTrackUrl> providesGetTrackDownloadDatasource(
      TracksModule module, GetTrackDownloadUrlDataSource datasource) {
    return Preconditions.checkNotNull(module.providesGetTrackDownloadDatasource(datasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
