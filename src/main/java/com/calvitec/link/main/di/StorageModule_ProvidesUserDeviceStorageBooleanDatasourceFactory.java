/*
 * Supplies the Boolean-typed DeviceStorageDataSource built by
 * StorageModule.providesUserDeviceStorageBooleanDatasource from a SharedPreferences fetched from
 * its provider. It is the only storage factory here whose data source is typed Boolean rather than
 * String.
 */
package com.calvitec.link.main.di;

import android.content.SharedPreferences;

import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesUserDeviceStorageBooleanDatasourceFactory implements Factory<DeviceStorageDataSource<Boolean>> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvidesUserDeviceStorageBooleanDatasourceFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceStorageDataSource<Boolean> get() {
    // Each call resolves the preferences and asks the module again; nothing is cached.
    return providesUserDeviceStorageBooleanDatasource(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvidesUserDeviceStorageBooleanDatasourceFactory create(
      StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageModule_ProvidesUserDeviceStorageBooleanDatasourceFactory(module, sharedPreferencesProvider);
  }

  public static DeviceStorageDataSource<Boolean> providesUserDeviceStorageBooleanDatasource(
      StorageModule instance, SharedPreferences sharedPreferences) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null data source.
    return Preconditions.checkNotNull(instance.providesUserDeviceStorageBooleanDatasource(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
