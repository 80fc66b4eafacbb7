/*
 * Supplies a GetBluetoothStatusInteractor by handing the work to
 * BluetoothModule.providesbluetoothStatusInteractor. get() asks the two providers for a
 * LocalBroadcastManager and a CoroutineScope, then passes both with the held module to the static
 * helper. The helper rejects a null result.
 */
package com.calvitec.link.main.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrivex.ble.interactor.GetBluetoothStatusInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BluetoothModule_ProvidesbluetoothStatusInteractorFactory implements Factory<GetBluetoothStatusInteractor> {
  private final BluetoothModule module;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public BluetoothModule_ProvidesbluetoothStatusInteractorFactory(BluetoothModule module,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GetBluetoothStatusInteractor get() {
    // The providers are queried again on every call. Whether the interactor shares its broadcast
    // manager or scope with other objects therefore depends on how those providers are scoped.
    // This class caches nothing.
    return providesbluetoothStatusInteractor(module, localBroadcastManagerProvider.get(), coroutineScopeProvider.get());
  }

  public static BluetoothModule_ProvidesbluetoothStatusInteractorFactory create(
      BluetoothModule module,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new BluetoothModule_ProvidesbluetoothStatusInteractorFactory(module, localBroadcastManagerProvider, coroutineScopeProvider);
  }

  public static GetBluetoothStatusInteractor providesbluetoothStatusInteractor(BluetoothModule instance,
      LocalBroadcastManager localBroadcastManager, CoroutineScope coroutineScope) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of letting null into the graph.
    return Preconditions.checkNotNull(instance.providesbluetoothStatusInteractor(localBroadcastManager, coroutineScope),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
