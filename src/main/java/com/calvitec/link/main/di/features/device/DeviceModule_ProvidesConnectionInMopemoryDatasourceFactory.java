/*
 * Supplies an InMemoryDataSource<Integer> by delegating to
 * DeviceModule.providesConnectionInMopemoryDatasource, which takes no dependencies, so get()
 * simply forwards the held module to the static helper.
 */
package com.calvitec.link.main.di.features.device;

import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvidesConnectionInMopemoryDatasourceFactory implements Factory<InMemoryDataSource<Integer>> {
  private final DeviceModule module;

  public DeviceModule_ProvidesConnectionInMopemoryDatasourceFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public InMemoryDataSource<Integer> get() {
    return providesConnectionInMopemoryDatasource(module);
  }

  public static DeviceModule_ProvidesConnectionInMopemoryDatasourceFactory create(
      DeviceModule module) {
    return new DeviceModule_ProvidesConnectionInMopemoryDatasourceFactory(module);
  }

  public static InMemoryDataSource<Integer> providesConnectionInMopemoryDatasource(
      DeviceModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so a null never
    // reaches the classes that ask for this data source.
    return Preconditions.checkNotNull(
        instance.providesConnectionInMopemoryDatasource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
