/*
 * Supplies DeviceStorageObjectAssemblerDataSource<Device>, built from a SharedPreferences instance
 * through DeviceModule.providesTokenStorage. This is the storage type that the get-device,
 * save-device and remove-device factories consume. Their interactors read and write through
 * whatever this method returns.
 */
package com.calvitec.link.main.di.features.device;

import android.content.SharedPreferences;

import com.zalrivex.ble.model.Device;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvidesTokenStorageFactory implements Factory<DeviceStorageObjectAssemblerDataSource<Device>> {
  private final DeviceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceModule_ProvidesTokenStorageFactory(DeviceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceStorageObjectAssemblerDataSource<Device> get() {
    // The SharedPreferences is resolved on every get(), and the module method runs again each
    // time, because this class caches nothing.
    return providesTokenStorage(module, sharedPreferencesProvider.get());
  }

  public static DeviceModule_ProvidesTokenStorageFactory create(DeviceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceModule_ProvidesTokenStorageFactory(module, sharedPreferencesProvider);
  }

  public static DeviceStorageObjectAssemblerDataSource<Device> providesTokenStorage(
      DeviceModule instance, SharedPreferences sharedPreferences) {
    // A null storage from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesTokenStorage(sharedPreferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
