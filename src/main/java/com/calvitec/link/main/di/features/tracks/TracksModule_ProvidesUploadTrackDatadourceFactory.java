/*
 * Adapts a TrackUploadNetworkDataSource into the PutDataSource<File> contract by passing it to
 * TracksModule.providesUploadTrackDatadource each time get() is called. The factory keeps the data
 * source provider, not its value, so the data source is resolved at request time.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.datasource.TrackUploadNetworkDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class TracksModule_ProvidesUploadTrackDatadourceFactory implements Factory<PutDataSource<File>> {
  private final TracksModule module;

  private final Provider<TrackUploadNetworkDataSource> datasourceProvider;

  public TracksModule_ProvidesUploadTrackDatadourceFactory(TracksModule module,
      Provider<TrackUploadNetworkDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public PutDataSource<File> get() {
    return providesUploadTrackDatadource(module, datasourceProvider.get());
  }

  public static TracksModule_ProvidesUploadTrackDatadourceFactory create(TracksModule module,
      Provider<TrackUploadNetworkDataSource> datasourceProvider) {
    return new TracksModule_ProvidesUploadTrackDatadourceFactory(module, datasourceProvider);
  }

  public static PutDataSource<File> providesUploadTrackDatadource(TracksModule module,
      TrackUploadNetworkDataSource datasource) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module method yields null, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.providesUploadTrackDatadource(datasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
