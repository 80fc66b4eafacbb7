/*
 * Supplies a SetLastKnownConnectionInteractor by resolving an InMemoryDataSource<Integer> and a
 * CoroutineScope and handing them to DeviceModule.providesPutLastKnownConnectionInteractor. It
 * takes the same two input types as the get-last-known-connection factory, so both interactors
 * work on one in-memory store when that binding yields a single instance.
 */
package com.calvitec.link.main.di.features.device;

import com.zalrivex.ble.interactor.SetLastKnownConnectionInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceModule_ProvidesPutLastKnownConnectionInteractorFactory implements Factory<SetLastKnownConnectionInteractor> {
  private final DeviceModule module;

  /**
   * This Integer data-source type matches what the in-memory connection factory provides.
   */
  private final Provider<InMemoryDataSource<Integer>> inMemoryDataSourceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DeviceModule_ProvidesPutLastKnownConnectionInteractorFactory(DeviceModule module,
      Provider<InMemoryDataSource<Integer>> inMemoryDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.inMemoryDataSourceProvider = inMemoryDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SetLastKnownConnectionInteractor get() {
    // Each get() resolves both providers and calls the module anew; the factory keeps no instance
    // of its own.
    return providesPutLastKnownConnectionInteractor(module, inMemoryDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  public static DeviceModule_ProvidesPutLastKnownConnectionInteractorFactory create(
      DeviceModule module, Provider<InMemoryDataSource<Integer>> inMemoryDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DeviceModule_ProvidesPutLastKnownConnectionInteractorFactory(module, inMemoryDataSourceProvider, coroutineScopeProvider);
  }

  public static SetLastKnownConnectionInteractor providesPutLastKnownConnectionInteractor(
      DeviceModule instance, InMemoryDataSource<Integer> inMemoryDataSource,
      CoroutineScope coroutineScope) {
    // A null interactor from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesPutLastKnownConnectionInteractor(inMemoryDataSource, coroutineScope), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
