/*
 * Builds a GetDeviceBondedInteractor from five dependencies: a BLE scan manager, storage of Device
 * objects, a permission-granted interactor, a coroutine scope and a logger. Each Provider is held
 * unresolved until get() runs. get() then pulls one value from every Provider and passes them,
 * with the DeviceModule instance, to the static helper, which calls the module and rejects a null
 * result. The storage input has the type that the token-storage factory supplies, and the
 * permission input has the type that the permission factory supplies.
 */
package com.calvitec.link.main.di.features.device;

import com.zalrivex.ble.BLEScanManager;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.GetPermissionGrantedInteractor;
import com.zalrivex.ble.model.Device;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import logger.Logger;

public final class DeviceModule_ProvidesGetDeviceInteractorFactory implements Factory<GetDeviceBondedInteractor> {
  private final DeviceModule module;

  private final Provider<BLEScanManager> bleScanManagerProvider;

  private final Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider;

  private final Provider<GetPermissionGrantedInteractor> getPermissionGrantedInteractorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Logger> loggerProvider;

  public DeviceModule_ProvidesGetDeviceInteractorFactory(DeviceModule module,
      Provider<BLEScanManager> bleScanManagerProvider,
      Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider,
      Provider<GetPermissionGrantedInteractor> getPermissionGrantedInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.bleScanManagerProvider = bleScanManagerProvider;
    this.deviceStorageProvider = deviceStorageProvider;
    this.getPermissionGrantedInteractorProvider = getPermissionGrantedInteractorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetDeviceBondedInteractor get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order, and an
    // exception from one skips the later ones and the module call. Nothing is cached here, so
    // every get() asks each provider again.
    return providesGetDeviceInteractor(module, bleScanManagerProvider.get(), deviceStorageProvider.get(), getPermissionGrantedInteractorProvider.get(), coroutineScopeProvider.get(), loggerProvider.get());
  }

  public static DeviceModule_ProvidesGetDeviceInteractorFactory create(DeviceModule module,
      Provider<BLEScanManager> bleScanManagerProvider,
      Provider<DeviceStorageObjectAssemblerDataSource<Device>> deviceStorageProvider,
      Provider<GetPermissionGrantedInteractor> getPermissionGrantedInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Logger> loggerProvider) {
    return new DeviceModule_ProvidesGetDeviceInteractorFactory(module, bleScanManagerProvider, deviceStorageProvider, getPermissionGrantedInteractorProvider, coroutineScopeProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the interactor without a factory
   * instance. The argument order must match the module method's parameters.
   */
  public static GetDeviceBondedInteractor providesGetDeviceInteractor(DeviceModule instance,
      BLEScanManager bleScanManager,
      DeviceStorageObjectAssemblerDataSource<Device> deviceStorage,
      GetPermissionGrantedInteractor getPermissionGrantedInteractor, CoroutineScope coroutineScope,
      Logger logger) {
    return Preconditions.checkNotNull(
        instance.providesGetDeviceInteractor(bleScanManager, deviceStorage, getPermissionGrantedInteractor, coroutineScope, logger), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
