/*
 * Builds the TokenEntity device-storage data source for injection by handing the SharedPreferences
 * from its provider to TokenModule.providesTokenStorage. get() resolves the preferences on each
 * call and delegates to the static method. That method invokes the module and throws
 * NullPointerException if the module yields null.
 */
package com.calvitec.link.main.di.features.token;

import android.content.SharedPreferences;

import com.calvitec.link.main.features.token.entity.TokenEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenModule_ProvidesTokenStorageFactory implements Factory<DeviceStorageObjectAssemblerDataSource<TokenEntity>> {
  private final TokenModule module;

  /**
   * This provider is resolved on every get(), so each call may receive whatever SharedPreferences
   * instance it supplies.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TokenModule_ProvidesTokenStorageFactory(TokenModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceStorageObjectAssemblerDataSource<TokenEntity> get() {
    return providesTokenStorage(module, sharedPreferencesProvider.get());
  }

  public static TokenModule_ProvidesTokenStorageFactory create(TokenModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TokenModule_ProvidesTokenStorageFactory(module, sharedPreferencesProvider);
  }

  public static DeviceStorageObjectAssemblerDataSource<TokenEntity> providesTokenStorage(
      TokenModule instance, SharedPreferences sharedPreferences) {
    // A null from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTokenStorage(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
