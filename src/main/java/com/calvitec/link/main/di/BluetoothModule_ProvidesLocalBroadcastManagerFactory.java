/*
 * Supplies a LocalBroadcastManager by passing the Context from its provider to
 * BluetoothModule.providesLocalBroadcastManager. get() repeats the lookup and the module call on
 * every call, so any reuse of one instance is left to the module or to whoever holds this factory.
 */
package com.calvitec.link.main.di;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvidesLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  public BluetoothModule_ProvidesLocalBroadcastManagerFactory(BluetoothModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return providesLocalBroadcastManager(module, contextProvider.get());
  }

  public static BluetoothModule_ProvidesLocalBroadcastManagerFactory create(BluetoothModule module, Provider<Context> contextProvider) {
    return new BluetoothModule_ProvidesLocalBroadcastManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module method throws NullPointerException with this message here, so injection
   * never hands out null.
   */
  public static LocalBroadcastManager providesLocalBroadcastManager(BluetoothModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesLocalBroadcastManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
