/*
 * Supplies a DeviceStorageDataSource<String> built by
 * StorageModule.providesUserDeviceStorageDatasource from a SharedPreferences taken from its
 * provider. It is the String-typed counterpart of the Boolean user-device factory and shares its
 * type with the directories and track factories, differing from them only in the module method it
 * calls.
 */
package com.calvitec.link.main.di;

import android.content.SharedPreferences;

import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesUserDeviceStorageDatasourceFactory implements Factory<DeviceStorageDataSource<String>> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvidesUserDeviceStorageDatasourceFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceStorageDataSource<String> get() {
    // The preferences are fetched and the module called again on every get(); no data source is
    // kept.
    return providesUserDeviceStorageDatasource(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvidesUserDeviceStorageDatasourceFactory create(
      StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageModule_ProvidesUserDeviceStorageDatasourceFactory(module, sharedPreferencesProvider);
  }

  public static DeviceStorageDataSource<String> providesUserDeviceStorageDatasource(
      StorageModule instance, SharedPreferences sharedPreferences) {
    // Null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesUserDeviceStorageDatasource(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
