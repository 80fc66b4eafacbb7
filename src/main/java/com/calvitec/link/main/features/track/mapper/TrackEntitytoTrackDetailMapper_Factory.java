/*
 * Supplies TrackEntitytoTrackDetailMapper objects to Dagger, resolving a
 * GraphicEntityToChartsMapper from its Provider on each get(). This forms a chain: the detail
 * mapper depends on the chart mapper, which in turn takes a unit mapper.
 */
package com.calvitec.link.main.features.track.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackEntitytoTrackDetailMapper_Factory implements Factory<TrackEntitytoTrackDetailMapper> {
  private final Provider<GraphicEntityToChartsMapper> graphicstoChartsMapperProvider;

  public TrackEntitytoTrackDetailMapper_Factory(
      Provider<GraphicEntityToChartsMapper> graphicstoChartsMapperProvider) {
    this.graphicstoChartsMapperProvider = graphicstoChartsMapperProvider;
  }

  @Override
  public TrackEntitytoTrackDetailMapper get() {
    // Each call builds a fresh detail mapper around whatever chart mapper the Provider returns.
    return newInstance(graphicstoChartsMapperProvider.get());
  }

  public static TrackEntitytoTrackDetailMapper_Factory create(
      Provider<GraphicEntityToChartsMapper> graphicstoChartsMapperProvider) {
    return new TrackEntitytoTrackDetailMapper_Factory(graphicstoChartsMapperProvider);
  }

  public static TrackEntitytoTrackDetailMapper newInstance(
      GraphicEntityToChartsMapper graphicstoChartsMapper) {
    return new TrackEntitytoTrackDetailMapper(graphicstoChartsMapper);
  }
}
