/*
 * Produces a SetNotificationPermissionInteractor for injection by giving a Boolean device-storage
 * data source and a CoroutineScope to SettingsModule.providesSetNotificattionCheckInteractor.
 * get() resolves the storage provider first and the scope provider second, then calls the static
 * method. That method invokes the module and throws NullPointerException if the module yields
 * null. Nothing is cached between calls.
 */
package com.calvitec.link.main.di.features.settings;

import com.zalrivex.ble.interactor.SetNotificationPermissionInteractor;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsModule_ProvidesSetNotificattionCheckInteractorFactory implements Factory<SetNotificationPermissionInteractor> {
  private final SettingsModule module;

  /**
   * This provider has the same Boolean data-source type that the notifications check factory
   * takes, so one provider can feed both.
   */
  private final Provider<DeviceStorageDataSource<Boolean>> deviceStorageDataSourceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SettingsModule_ProvidesSetNotificattionCheckInteractorFactory(SettingsModule module,
      Provider<DeviceStorageDataSource<Boolean>> deviceStorageDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SetNotificationPermissionInteractor get() {
    // Each call resolves both providers afresh and asks the module again.
    return providesSetNotificattionCheckInteractor(module, deviceStorageDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  public static SettingsModule_ProvidesSetNotificattionCheckInteractorFactory create(
      SettingsModule module,
      Provider<DeviceStorageDataSource<Boolean>> deviceStorageDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SettingsModule_ProvidesSetNotificattionCheckInteractorFactory(module, deviceStorageDataSourceProvider, coroutineScopeProvider);
  }

  public static SetNotificationPermissionInteractor providesSetNotificattionCheckInteractor(
      SettingsModule instance,
      DeviceStorageDataSource<Boolean> deviceStorageDataSource, CoroutineScope coroutineScope) {
    // A null from the module makes checkNotNull throw NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSetNotificattionCheckInteractor(deviceStorageDataSource, coroutineScope),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
