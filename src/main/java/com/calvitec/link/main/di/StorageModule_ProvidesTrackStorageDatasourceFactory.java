/*
 * Supplies a DeviceStorageDataSource<String> built by StorageModule.providesTrackStorageDatasource
 * from a SharedPreferences fetched from its provider. Its type and input match the directories and
 * user-device factories, so only the module method it calls tells them apart.
 */
package com.calvitec.link.main.di;

import android.content.SharedPreferences;

import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesTrackStorageDatasourceFactory implements Factory<DeviceStorageDataSource<String>> {
  private final StorageModule module;

  /**
   * Whichever SharedPreferences this provider yields is the one handed to the module; the factory
   * adds no choice of its own.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvidesTrackStorageDatasourceFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceStorageDataSource<String> get() {
    return providesTrackStorageDatasource(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvidesTrackStorageDatasourceFactory create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageModule_ProvidesTrackStorageDatasourceFactory(module, sharedPreferencesProvider);
  }

  public static DeviceStorageDataSource<String> providesTrackStorageDatasource(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTrackStorageDatasource(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
