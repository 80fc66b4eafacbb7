/*
 * Produces a NotificationsPermissionInteractor for injection from a Boolean device-storage data
 * source and a CoroutineScope by passing both to
 * SettingsModule.providesGetNotificattionCheckInteractor. get() pulls one value from each provider
 * on every call and routes them through the static method. That method fails with
 * NullPointerException if the module returns null. The static method can also be called directly
 * with resolved values.
 */
package com.calvitec.link.main.di.features.settings;

import com.zalrivex.ble.interactor.NotificationsPermissionInteractor;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsModule_ProvidesGetNotificattionCheckInteractorFactory implements Factory<NotificationsPermissionInteractor> {
  private final SettingsModule module;

  private final Provider<DeviceStorageDataSource<Boolean>> deviceStorageDataSourceProvider;

  /**
   * The scope is fetched on each get() call alongside the storage data source. This class neither
   * keeps it nor manages its lifetime.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SettingsModule_ProvidesGetNotificattionCheckInteractorFactory(SettingsModule module,
      Provider<DeviceStorageDataSource<Boolean>> deviceStorageDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NotificationsPermissionInteractor get() {
    // The storage data source is resolved before the scope, following Java's left-to-right
    // argument order.
    return providesGetNotificattionCheckInteractor(module, deviceStorageDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  public static SettingsModule_ProvidesGetNotificattionCheckInteractorFactory create(
      SettingsModule module,
      Provider<DeviceStorageDataSource<Boolean>> deviceStorageDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SettingsModule_ProvidesGetNotificattionCheckInteractorFactory(module, deviceStorageDataSourceProvider, coroutineScopeProvider);
  }

  public static NotificationsPermissionInteractor providesGetNotificattionCheckInteractor(
      SettingsModule instance,
      DeviceStorageDataSource<Boolean> deviceStorageDataSource, CoroutineScope coroutineScope) {
    // The module's result is checked before it is returned, so a null from the module surfaces
    // here as NullPointerException rather than later at the injection site.
    return Preconditions.checkNotNull(instance.providesGetNotificattionCheckInteractor(deviceStorageDataSource, coroutineScope),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
