/*
 * Supplies the GetAllInteractor of ConnectedService for injection by combining a SettingsService
 * with a ConnectedServiceEntity storage data source through
 * SettingsModule.providesGetConnectedServicesInteractor. get() resolves both providers and passes
 * them, with the stored module, to the static method, which calls the module and turns a null
 * result into an exception. Both dependencies arrive as Provider fields, so nothing is resolved
 * until get() runs.
 */
package com.calvitec.link.main.di.features.settings;

import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity;
import com.calvitec.link.main.features.settings.model.ConnectedService;
import com.calvitec.link.main.features.settings.service.SettingsService;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesGetConnectedServicesInteractorFactory implements Factory<GetAllInteractor<ConnectedService>> {
  private final SettingsModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * This provider takes the same data-source type that
   * SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory yields, so that factory
   * can serve as this provider.
   */
  private final Provider<DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity>> memoryDatasourceProvider;

  public SettingsModule_ProvidesGetConnectedServicesInteractorFactory(SettingsModule module,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity>> memoryDatasourceProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
    this.memoryDatasourceProvider = memoryDatasourceProvider;
  }

  @Override
  public GetAllInteractor<ConnectedService> get() {
    // Java evaluates arguments left to right, so the SettingsService is obtained before the data
    // source. Both are fetched again on every call.
    return providesGetConnectedServicesInteractor(module, settingsServiceProvider.get(), memoryDatasourceProvider.get());
  }

  public static SettingsModule_ProvidesGetConnectedServicesInteractorFactory create(
      SettingsModule module, Provider<SettingsService> settingsServiceProvider,
      Provider<DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity>> memoryDatasourceProvider) {
    return new SettingsModule_ProvidesGetConnectedServicesInteractorFactory(module, settingsServiceProvider, memoryDatasourceProvider);
  }

  public static GetAllInteractor<ConnectedService> providesGetConnectedServicesInteractor(
      SettingsModule instance, SettingsService settingsService,
      DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity> memoryDatasource) {
    // The static form lets callers with already-resolved values skip the providers, and it applies
    // the same null check. A null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGetConnectedServicesInteractor(settingsService, memoryDatasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
