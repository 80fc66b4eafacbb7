/*
 * Lets injection sites ask for the BLEScanManager interface. The DefaultBLEScanManager from its
 * provider is passed to BluetoothModule.providesBleDevicemanager, and whatever that method returns
 * is handed out. get() repeats both steps on every call, so any reuse of one manager is left to
 * the provider and whoever holds this factory.
 */
package com.calvitec.link.main.di;

import com.zalrivex.ble.BLEScanManager;
import com.zalrivex.ble.DefaultBLEScanManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvidesBleDevicemanagerFactory implements Factory<BLEScanManager> {
  private final BluetoothModule module;

  private final Provider<DefaultBLEScanManager> bldDeviceManagerProvider;

  public BluetoothModule_ProvidesBleDevicemanagerFactory(BluetoothModule module, Provider<DefaultBLEScanManager> bldDeviceManagerProvider) {
    this.module = module;
    this.bldDeviceManagerProvider = bldDeviceManagerProvider;
  }

  @Override
  public BLEScanManager get() {
    return providesBleDevicemanager(module, bldDeviceManagerProvider.get());
  }

  public static BluetoothModule_ProvidesBleDevicemanagerFactory create(BluetoothModule module, Provider<DefaultBLEScanManager> bldDeviceManagerProvider) {
    return new BluetoothModule_ProvidesBleDevicemanagerFactory(module, bldDeviceManagerProvider);
  }

  /**
   * A null from the module method throws NullPointerException with this message here, so an
   * injection site never receives null.
   */
  public static BLEScanManager providesBleDevicemanager(BluetoothModule instance, DefaultBLEScanManager bldDeviceManager) {
    return Preconditions.checkNotNull(instance.providesBleDevicemanager(bldDeviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
