/*
 * Produces a DeviceStorageObjectAssemblerDataSource of Filter, even though the method is named
 * providesFilterRepository. get() resolves a string DeviceStorageDataSource from its provider and
 * passes it to CategoryModule.providesFilterRepository. The result has the same type that the
 * Filter interactor factories in this package take from their providers.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.screens.filter.model.Filter;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesFilterRepositoryFactory
    implements Factory<DeviceStorageObjectAssemblerDataSource<Filter>> {
  private final CategoryModule module;

  /**
   * Provider of the String-typed storage source that the module turns into the Filter data source.
   */
  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  public CategoryModule_ProvidesFilterRepositoryFactory(
      CategoryModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
  }

  @Override
  public DeviceStorageObjectAssemblerDataSource<Filter> get() {
    // Nothing is cached here, so each call resolves the string source and reaches the module
    // again.
    return providesFilterRepository(module, deviceStorageDataSourceProvider.get());
  }

  public static CategoryModule_ProvidesFilterRepositoryFactory create(
      CategoryModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    return new CategoryModule_ProvidesFilterRepositoryFactory(
        module, deviceStorageDataSourceProvider);
  }

  public static DeviceStorageObjectAssemblerDataSource<Filter> providesFilterRepository(
      CategoryModule instance, DeviceStorageDataSource<String> deviceStorageDataSource) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesFilterRepository(deviceStorageDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
