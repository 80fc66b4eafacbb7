/*
 * Produces a DeviceStorageObjectAssemblerDataSource of CategoryEntity for Dagger from a string
 * DeviceStorageDataSource, by way of
 * CategoryModule.providesDeviceStorageObjectAssemblerDataSource. get() resolves the string source
 * from its provider. The static method holds both the module call and the null check, so the
 * factory path and a direct call behave alike.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.main.features.track.entity.CategoryEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory
    implements Factory<DeviceStorageObjectAssemblerDataSource<CategoryEntity>> {
  private final CategoryModule module;

  /**
   * Provider of the String-typed storage source, which the module method takes as its only input.
   */
  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  public CategoryModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory(
      CategoryModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
  }

  @Override
  public DeviceStorageObjectAssemblerDataSource<CategoryEntity> get() {
    // Resolves the string source on each call and keeps nothing, so each get() runs the module
    // method again.
    return providesDeviceStorageObjectAssemblerDataSource(
        module, deviceStorageDataSourceProvider.get());
  }

  public static CategoryModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory create(
      CategoryModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    return new CategoryModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory(
        module, deviceStorageDataSourceProvider);
  }

  public static DeviceStorageObjectAssemblerDataSource<CategoryEntity>
      providesDeviceStorageObjectAssemblerDataSource(
          CategoryModule instance, DeviceStorageDataSource<String> deviceStorageDataSource) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        instance.providesDeviceStorageObjectAssemblerDataSource(deviceStorageDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
