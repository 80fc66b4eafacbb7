/*
 * Builds the GetInteractor<Dashboard> binding from four inputs: a String-typed
 * DeviceStorageDataSource, a DashboardNetworkDataSource, the DashboardEntity-to-Dashboard Mapper
 * and an Android Context. get() resolves the four providers and passes them, with the stored
 * DashboardModule, to the static providesDevicesStorageAssembler. That method calls the module
 * method of the same name and rejects a null result. This class only gathers the arguments and
 * forwards them; how they are combined is decided by the module.
 */
package com.calvitec.link.main.di.features.dashboard;

import android.content.Context;

import com.calvitec.link.main.features.dashboard.datasource.DashboardNetworkDataSource;
import com.calvitec.link.main.features.dashboard.entity.DashboardEntity;
import com.calvitec.link.main.features.dashboard.model.Dashboard;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesDevicesStorageAssemblerFactory implements Factory<GetInteractor<Dashboard>> {
  private final DashboardModule module;

  /**
   * Storage source typed on String. It must match the binding the module method expects, or the
   * graph cannot supply it.
   */
  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  private final Provider<DashboardNetworkDataSource> networkDatasourceProvider;

  /**
   * Converts the network-side DashboardEntity into the Dashboard model that the returned
   * interactor exposes.
   */
  private final Provider<Mapper<DashboardEntity, Dashboard>> mapperProvider;

  private final Provider<Context> contextProvider;

  public DashboardModule_ProvidesDevicesStorageAssemblerFactory(DashboardModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
      Provider<DashboardNetworkDataSource> networkDatasourceProvider,
      Provider<Mapper<DashboardEntity, Dashboard>> mapperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetInteractor<Dashboard> get() {
    // Java evaluates these arguments left to right, so the providers are consulted in the order
    // storage, network, mapper, context. All four are asked again on every call; nothing is cached
    // here.
    return providesDevicesStorageAssembler(module, deviceStorageDataSourceProvider.get(), networkDatasourceProvider.get(), mapperProvider.get(), contextProvider.get());
  }

  public static DashboardModule_ProvidesDevicesStorageAssemblerFactory create(
      DashboardModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
      Provider<DashboardNetworkDataSource> networkDatasourceProvider,
      Provider<Mapper<DashboardEntity, Dashboard>> mapperProvider,
      Provider<Context> contextProvider) {
    return new DashboardModule_ProvidesDevicesStorageAssemblerFactory(module, deviceStorageDataSourceProvider, networkDatasourceProvider, mapperProvider, contextProvider);
  }

  public static GetInteractor<Dashboard> providesDevicesStorageAssembler(DashboardModule instance,
      DeviceStorageDataSource<String> deviceStorageDataSource,
      DashboardNetworkDataSource networkDatasource, Mapper<DashboardEntity, Dashboard> mapper,
      Context context) {
    // A null from the module throws a NullPointerException with this message, so no null
    // interactor reaches an injection site through this path.
    return Preconditions.checkNotNull(instance.providesDevicesStorageAssembler(deviceStorageDataSource, networkDatasource, mapper, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
