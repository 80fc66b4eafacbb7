/*
 * Builds DefaultBLEScanManager instances for Dagger: get() takes a BluetoothManager and a Logger
 * from the two stored providers on every call and passes them to the constructor, while the static
 * newInstance takes both values directly with no providers involved.
 */
package com.zalrivex.ble;

import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class DefaultBLEScanManager_Factory implements Factory<DefaultBLEScanManager> {
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<Logger> loggerProvider;

  public DefaultBLEScanManager_Factory(Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<Logger> loggerProvider) {
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultBLEScanManager get() {
    // Each call asks both providers again, so whether scan managers share one BluetoothManager or
    // Logger depends on how those providers are scoped.
    return new DefaultBLEScanManager(bluetoothManagerProvider.get(), loggerProvider.get());
  }

  public static DefaultBLEScanManager_Factory create(
      Provider<BluetoothManager> bluetoothManagerProvider, Provider<Logger> loggerProvider) {
    return new DefaultBLEScanManager_Factory(bluetoothManagerProvider, loggerProvider);
  }

  public static DefaultBLEScanManager newInstance(BluetoothManager bluetoothManager,
      Logger logger) {
    return new DefaultBLEScanManager(bluetoothManager, logger);
  }
}
