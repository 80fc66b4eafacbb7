/*
 * Creates DashboardNetworkDataSource instances around a DashboardService. get() pulls the service
 * from its provider, while newInstance accepts one directly.
 */
package com.calvitec.link.main.features.dashboard.datasource;

import com.calvitec.link.main.features.dashboard.DashboardService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardNetworkDataSource_Factory implements Factory<DashboardNetworkDataSource> {
  private final Provider<DashboardService> dashboardServiceProvider;

  public DashboardNetworkDataSource_Factory(
      Provider<DashboardService> dashboardServiceProvider) {
    this.dashboardServiceProvider = dashboardServiceProvider;
  }

  @Override
  public DashboardNetworkDataSource get() {
    // Each get() builds a new data source and asks the provider for the service again. Whether
    // data sources share one service depends on how that binding is scoped.
    return new DashboardNetworkDataSource(dashboardServiceProvider.get());
  }

  public static DashboardNetworkDataSource_Factory create(
      Provider<DashboardService> dashboardServiceProvider) {
    return new DashboardNetworkDataSource_Factory(dashboardServiceProvider);
  }

  public static DashboardNetworkDataSource newInstance(DashboardService dashboardService) {
    return new DashboardNetworkDataSource(dashboardService);
  }
}
