/*
 * Supplies a Gson by passing a SharedPreferences from its provider to StorageModule.providesGson.
 * get() resolves the preferences and delegates to the static method, which callers can use
 * directly.
 */
package com.calvitec.link.main.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesGsonFactory implements Factory<Gson> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvidesGsonFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Gson get() {
    // Asks the provider and the module again on every call; this factory keeps no Gson.
    return providesGson(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvidesGsonFactory create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageModule_ProvidesGsonFactory(module, sharedPreferencesProvider);
  }

  public static Gson providesGson(StorageModule instance, SharedPreferences sharedPreferences) {
    // checkNotNull rejects a null Gson with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesGson(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
