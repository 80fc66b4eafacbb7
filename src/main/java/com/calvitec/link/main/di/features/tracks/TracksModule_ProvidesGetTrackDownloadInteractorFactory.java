/*
 * Supplies a GetInteractor<DownloadTrackUrl> by taking a GetDataSource<DownloadTrackUrl> from its
 * provider and passing it to TracksModule.providesGetTrackDownloadInteractor. That data source
 * type is the one TracksModule_ProvidesGetTrackDownloadDatasourceFactory produces, so this factory
 * sits one step after it. get() resolves the source and delegates to the static method, which
 * makes the module call and the null check.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.model.DownloadTrackUrl;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesGetTrackDownloadInteractorFactory implements Factory<GetInteractor<DownloadTrackUrl>> {
  private final TracksModule module;

  /**
   * The field is typed by interface, so any binding for GetDataSource<DownloadTrackUrl> satisfies
   * it.
   */
  private final Provider<GetDataSource<DownloadTrackUrl>> datasourceProvider;

  public TracksModule_ProvidesGetTrackDownloadInteractorFactory(TracksModule module,
      Provider<GetDataSource<DownloadTrackUrl>> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetInteractor<DownloadTrackUrl> get() {
    return providesGetTrackDownloadInteractor(module, datasourceProvider.get());
  }

  public static TracksModule_ProvidesGetTrackDownloadInteractorFactory create(TracksModule module,
      Provider<GetDataSource<DownloadTrackUrl>> datasourceProvider) {
    return new TracksModule_ProvidesGetTrackDownloadInteractorFactory(module, datasourceProvider);
  }

  public static GetInteractor<DownloadTrackUrl> providesGetTrackDownloadInteractor(
      TracksModule module, GetDataSource<DownloadTrackUrl> datasource) {
    return Preconditions.checkNotNull(module.providesGetTrackDownloadInteractor(datasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
