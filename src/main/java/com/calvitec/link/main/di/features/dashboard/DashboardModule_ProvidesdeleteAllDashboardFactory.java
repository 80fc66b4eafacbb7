/*
 * Builds the DeleteInteractor binding from a String-typed DeviceStorageDataSource and a
 * DashboardNetworkDataSource. get() resolves both providers and calls
 * DashboardModule.providesdeleteAllDashboard through the static helper, which rejects a null
 * result. It draws on the same two data source types as the dashboard GetInteractor factory.
 * Whether both factories share the same data source instances depends on how those bindings are
 * scoped, since each factory resolves its own providers.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.dashboard.datasource.DashboardNetworkDataSource;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesdeleteAllDashboardFactory implements Factory<DeleteInteractor> {
  private final DashboardModule module;

  /**
   * Storage source typed on String, the same type the dashboard GetInteractor factory requests.
   */
  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  private final Provider<DashboardNetworkDataSource> networkDatasourceProvider;

  public DashboardModule_ProvidesdeleteAllDashboardFactory(DashboardModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
      Provider<DashboardNetworkDataSource> networkDatasourceProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
    this.networkDatasourceProvider = networkDatasourceProvider;
  }

  @Override
  public DeleteInteractor get() {
    // Storage is resolved before network, in argument order. Both providers are asked again each
    // time a DeleteInteractor is requested.
    return providesdeleteAllDashboard(module, deviceStorageDataSourceProvider.get(), networkDatasourceProvider.get());
  }

  public static DashboardModule_ProvidesdeleteAllDashboardFactory create(DashboardModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
      Provider<DashboardNetworkDataSource> networkDatasourceProvider) {
    return new DashboardModule_ProvidesdeleteAllDashboardFactory(module, deviceStorageDataSourceProvider, networkDatasourceProvider);
  }

  public static DeleteInteractor providesdeleteAllDashboard(DashboardModule instance,
      DeviceStorageDataSource<String> deviceStorageDataSource,
      DashboardNetworkDataSource networkDatasource) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null DeleteInteractor from this factory.
    return Preconditions.checkNotNull(instance.providesdeleteAllDashboard(deviceStorageDataSource, networkDatasource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
