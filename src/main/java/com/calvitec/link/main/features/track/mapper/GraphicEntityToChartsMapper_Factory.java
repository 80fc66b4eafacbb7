/*
 * Supplies GraphicEntityToChartsMapper objects to Dagger, resolving a StringToUnitMapper from its
 * Provider on each get() and passing it to the mapper's constructor.
 */
package com.calvitec.link.main.features.track.mapper;

import com.calvitec.link.main.helpers.structure.StringToUnitMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphicEntityToChartsMapper_Factory implements Factory<GraphicEntityToChartsMapper> {
  private final Provider<StringToUnitMapper> unitMapperProvider;

  public GraphicEntityToChartsMapper_Factory(Provider<StringToUnitMapper> unitMapperProvider) {
    this.unitMapperProvider = unitMapperProvider;
  }

  @Override
  public GraphicEntityToChartsMapper get() {
    return newInstance(unitMapperProvider.get());
  }

  public static GraphicEntityToChartsMapper_Factory create(
      Provider<StringToUnitMapper> unitMapperProvider) {
    return new GraphicEntityToChartsMapper_Factory(unitMapperProvider);
  }

  /**
   * Takes a unit mapper that is already resolved, so callers holding one can build the chart
   * mapper without a Provider.
   */
  public static GraphicEntityToChartsMapper newInstance(StringToUnitMapper unitMapper) {
    return new GraphicEntityToChartsMapper(unitMapper);
  }
}
