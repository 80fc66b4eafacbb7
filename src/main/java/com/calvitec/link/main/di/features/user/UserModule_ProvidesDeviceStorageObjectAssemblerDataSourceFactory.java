/*
 * Wraps a String-valued DeviceStorageDataSource into a
 * DeviceStorageObjectAssemblerDataSource<UserEntity> through
 * UserModule.providesDeviceStorageObjectAssemblerDataSource. Its output type is the input that the
 * user Get, Put and Delete data-source factories in this package ask their providers for. That
 * makes it the link between string storage and those UserEntity data sources. The storage provider
 * is resolved only when get() runs.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.entity.UserEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory implements Factory<DeviceStorageObjectAssemblerDataSource<UserEntity>> {
  private final UserModule module;

  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  public UserModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory(UserModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
  }

  @Override
  public DeviceStorageObjectAssemblerDataSource<UserEntity> get() {
    // Each call resolves the storage provider and calls the module again; this class keeps no
    // assembler between calls.
    return providesDeviceStorageObjectAssemblerDataSource(module, deviceStorageDataSourceProvider.get());
  }

  /**
   * Stores the module and the provider without calling either, so creating the factory touches no
   * storage.
   */
  public static UserModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory create(
      UserModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider) {
    return new UserModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory(module, deviceStorageDataSourceProvider);
  }

  public static DeviceStorageObjectAssemblerDataSource<UserEntity> providesDeviceStorageObjectAssemblerDataSource(
      UserModule module, DeviceStorageDataSource<String> deviceStorage) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providesDeviceStorageObjectAssemblerDataSource(deviceStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
