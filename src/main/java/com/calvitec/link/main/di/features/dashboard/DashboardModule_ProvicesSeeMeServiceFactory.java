/*
 * Builds a SeeMeService for Dagger. It takes a Retrofit from its provider and hands it to
 * DashboardModule.provicesSeeMeService. Both get() and the static method go through the same null
 * check, so a null from the module fails at once instead of being injected.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.seeme.service.SeeMeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DashboardModule_ProvicesSeeMeServiceFactory implements Factory<SeeMeService> {
  private final DashboardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DashboardModule_ProvicesSeeMeServiceFactory(DashboardModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeeMeService get() {
    // Each call asks the provider for a Retrofit and calls the module again. This class caches
    // nothing, so scoping elsewhere decides whether the same service comes back.
    return provicesSeeMeService(module, retrofitProvider.get());
  }

  public static DashboardModule_ProvicesSeeMeServiceFactory create(DashboardModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DashboardModule_ProvicesSeeMeServiceFactory(module, retrofitProvider);
  }

  public static SeeMeService provicesSeeMeService(DashboardModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provicesSeeMeService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
