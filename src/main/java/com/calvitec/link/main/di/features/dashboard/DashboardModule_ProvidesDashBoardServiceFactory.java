/*
 * Produces the DashboardService binding by passing a Retrofit from its provider to
 * DashboardModule.providesDashBoardService. A null result is rejected with a NullPointerException,
 * so dependents never receive a missing service.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.dashboard.DashboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DashboardModule_ProvidesDashBoardServiceFactory implements Factory<DashboardService> {
  private final DashboardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DashboardModule_ProvidesDashBoardServiceFactory(DashboardModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardService get() {
    // The module method runs again on every call with whatever the Retrofit provider returns. No
    // instance is held in this factory.
    return providesDashBoardService(module, retrofitProvider.get());
  }

  public static DashboardModule_ProvidesDashBoardServiceFactory create(DashboardModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DashboardModule_ProvidesDashBoardServiceFactory(module, retrofitProvider);
  }

  public static DashboardService providesDashBoardService(DashboardModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesDashBoardService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
