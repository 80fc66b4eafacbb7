/*
 * Supplies the system BluetoothManager by passing the Context from its provider to
 * BluetoothModule.providesBluethoothManager. get() asks for the context and calls the module on
 * every call, so any reuse of one instance is left to whoever holds this factory.
 */
package com.calvitec.link.main.di;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvidesBluethoothManagerFactory implements Factory<BluetoothManager> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  public BluetoothModule_ProvidesBluethoothManagerFactory(BluetoothModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    return providesBluethoothManager(module, contextProvider.get());
  }

  public static BluetoothModule_ProvidesBluethoothManagerFactory create(BluetoothModule module, Provider<Context> contextProvider) {
    return new BluetoothModule_ProvidesBluethoothManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module method throws NullPointerException with this message here, before any
   * injection site sees it.
   */
  public static BluetoothManager providesBluethoothManager(BluetoothModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesBluethoothManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
