/*
 * Builds the ConnectedServiceEntity storage data source for injection by handing a String
 * DeviceStorageDataSource to SettingsModule's method of the same name. get() resolves the provider
 * and then calls the static providesDeviceStorageObjectAssemblerDataSource, which invokes the
 * module and rejects a null result. create and the constructor are interchangeable ways to build
 * the factory.
 */
package com.calvitec.link.main.di.features.settings;

import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory implements Factory<DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity>> {
  private final SettingsModule module;

  /**
   * This provider is resolved again on every get(). This class keeps no instance, so whether
   * callers share one data source depends on what this provider and the module return.
   */
  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  public SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory(
      SettingsModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
  }

  @Override
  public DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity> get() {
    return providesDeviceStorageObjectAssemblerDataSource(module, deviceStorageDataSourceProvider.get());
  }

  public static SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory create(
      SettingsModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    return new SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory(module, deviceStorageDataSourceProvider);
  }

  public static DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity> providesDeviceStorageObjectAssemblerDataSource(
      SettingsModule instance, DeviceStorageDataSource<String> deviceStorageDataSource) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so get() never passes null on.
    return Preconditions.checkNotNull(instance.providesDeviceStorageObjectAssemblerDataSource(deviceStorageDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
