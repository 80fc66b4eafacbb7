/*
 * Builds a SaveDeviceBondedInteractor by resolving Device storage and a CoroutineScope and passing
 * them to DeviceModule.providesSaveDeviceInteractor. Its inputs match the remove-device factory's
 * exactly. Both draw storage from the type the token-storage factory supplies, so saved devices go
 * to the store that the remove-device and get-device interactors are given.
 */
package com.calvitec.link.main.di.features.device;

import com.zalrivex.ble.interactor.SaveDeviceBondedInteractor;
import com.zalrivex.ble.model.Device;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceModule_ProvidesSaveDeviceInteractorFactory implements Factory<SaveDeviceBondedInteractor> {
  private final DeviceModule module;

  /**
   * Kept as a Provider so that each get() obtains the storage at call time.
   */
  private final Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DeviceModule_ProvidesSaveDeviceInteractorFactory(DeviceModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.deviceStorageProvider = deviceStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SaveDeviceBondedInteractor get() {
    return providesSaveDeviceInteractor(module, deviceStorageProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * create and the public constructor are equivalent; create keeps construction behind one static
   * method.
   */
  public static DeviceModule_ProvidesSaveDeviceInteractorFactory create(DeviceModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DeviceModule_ProvidesSaveDeviceInteractorFactory(module, deviceStorageProvider, coroutineScopeProvider);
  }

  public static SaveDeviceBondedInteractor providesSaveDeviceInteractor(DeviceModule instance,
      DeviceStorageObjectAssemblerDataSource<Device> deviceStorage,
      CoroutineScope coroutineScope) {
    // Rejects a null result with NullPointerException instead of passing it on.
    return Preconditions.checkNotNull(
        instance.providesSaveDeviceInteractor(deviceStorage, coroutineScope), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
