/*
 * Exposes a GetLastTracksNetworkDataSource to Dagger under the wider
 * GetDataSource<TrackLastUploadsIdsEntity> type by passing it through
 * TracksModule.providesGetLastTracksDatasource. get() resolves the concrete source, and the static
 * method forwards it to the module and rejects null. create() builds the factory from the module
 * and the provider.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.datasource.GetLastTracksNetworkDataSource;
import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesGetLastTracksDatasourceFactory implements Factory<GetDataSource<TrackLastUploadsIdsEntity>> {
  private final TracksModule module;

  /**
   * Provides the concrete network source; consumers of this factory see only the GetDataSource
   * interface.
   */
  private final Provider<GetLastTracksNetworkDataSource> datasourceProvider;

  public TracksModule_ProvidesGetLastTracksDatasourceFactory(TracksModule module,
      Provider<GetLastTracksNetworkDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetDataSource<TrackLastUploadsIdsEntity> get() {
    return providesGetLastTracksDatasource(module, datasourceProvider.get());
  }

  public static TracksModule_ProvidesGetLastTracksDatasourceFactory create(TracksModule module,
      Provider<GetLastTracksNetworkDataSource> datasourceProvider) {
    return new TracksModule_ProvidesGetLastTracksDatasourceFactory(module, datasourceProvider);
  }

  public static GetDataSource<TrackLastUploadsIdsEntity> providesGetLastTracksDatasource(
      TracksModule module, GetLastTracksNetworkDataSource datasource) {
    // The null check runs on the module's return value, not on the argument passed in.
    return Preconditions.checkNotNull(module.providesGetLastTracksDatasource(datasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
