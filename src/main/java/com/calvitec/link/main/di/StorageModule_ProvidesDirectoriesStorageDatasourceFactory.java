/*
 * Supplies a DeviceStorageDataSource<String> built by
 * StorageModule.providesDirectoriesStorageDatasource from a SharedPreferences taken from its
 * provider. The track and user-device factories produce the same type from the same input and
 * differ only in which module method they call, so which one a consumer receives depends on how it
 * is bound.
 */
package com.calvitec.link.main.di;

import android.content.SharedPreferences;

import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesDirectoriesStorageDatasourceFactory implements Factory<DeviceStorageDataSource<String>> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvidesDirectoriesStorageDatasourceFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceStorageDataSource<String> get() {
    // SharedPreferences is fetched on every call, and the module is asked again each time.
    return providesDirectoriesStorageDatasource(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvidesDirectoriesStorageDatasourceFactory create(
      StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageModule_ProvidesDirectoriesStorageDatasourceFactory(module, sharedPreferencesProvider);
  }

  public static DeviceStorageDataSource<String> providesDirectoriesStorageDatasource(
      StorageModule instance, SharedPreferences sharedPreferences) {
    // A null data source ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDirectoriesStorageDatasource(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
