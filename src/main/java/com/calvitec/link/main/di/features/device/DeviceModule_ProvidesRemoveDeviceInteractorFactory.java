/*
 * Produces a RemoveDeviceBondedInteractor from storage of Device objects and a CoroutineScope, via
 * DeviceModule.providesRemoveDeviceInteractor. The storage type is the one the token-storage
 * factory builds from SharedPreferences, and the save-device and get-device factories take the
 * same type. Removal therefore acts on whatever store that binding resolves to.
 */
package com.calvitec.link.main.di.features.device;

import com.zalrivex.ble.interactor.RemoveDeviceBondedInteractor;
import com.zalrivex.ble.model.Device;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceModule_ProvidesRemoveDeviceInteractorFactory implements Factory<RemoveDeviceBondedInteractor> {
  private final DeviceModule module;

  /**
   * Resolved only inside get(), so the storage is not requested from its provider when this
   * factory is built.
   */
  private final Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DeviceModule_ProvidesRemoveDeviceInteractorFactory(DeviceModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.deviceStorageProvider = deviceStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoveDeviceBondedInteractor get() {
    // The storage is pulled before the scope. If either provider throws, the module method is
    // never reached.
    return providesRemoveDeviceInteractor(module, deviceStorageProvider.get(), coroutineScopeProvider.get());
  }

  public static DeviceModule_ProvidesRemoveDeviceInteractorFactory create(DeviceModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DeviceModule_ProvidesRemoveDeviceInteractorFactory(module, deviceStorageProvider, coroutineScopeProvider);
  }

  /**
   * Static entry point for callers that already hold the storage and the scope.
   */
  public static RemoveDeviceBondedInteractor providesRemoveDeviceInteractor(DeviceModule instance,
      DeviceStorageObjectAssemblerDataSource<Device> deviceStorage,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNull(
        instance.providesRemoveDeviceInteractor(deviceStorage, coroutineScope), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
