/*
 * Obtains the SettingsService for injection by passing the Retrofit instance from its provider to
 * SettingsModule.providesSettingsService. The static form of that call rejects a null result with
 * NullPointerException, so get() returns only a non-null service.
 */
package com.calvitec.link.main.di.features.settings;

import com.calvitec.link.main.features.settings.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingsModule_ProvidesSettingsServiceFactory implements Factory<SettingsService> {
  private final SettingsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsModule_ProvidesSettingsServiceFactory(SettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsService get() {
    // Retrofit is pulled from its provider on every call, and the module is asked again each time.
    // This class caches nothing.
    return providesSettingsService(module, retrofitProvider.get());
  }

  public static SettingsModule_ProvidesSettingsServiceFactory create(SettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingsModule_ProvidesSettingsServiceFactory(module, retrofitProvider);
  }

  public static SettingsService providesSettingsService(SettingsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesSettingsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
