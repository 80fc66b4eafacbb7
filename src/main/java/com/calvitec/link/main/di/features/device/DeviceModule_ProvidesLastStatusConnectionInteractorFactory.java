/*
 * Supplies a GetLastKnownConnectionInteractor built by
 * DeviceModule.providesLastStatusConnectionInteractor from an InMemoryDataSource<Integer> and a
 * CoroutineScope. Its data-source input has the type that the in-memory connection factory
 * supplies, and the put-last-known-connection factory consumes the same type. Whether the two
 * interactors see one store therefore depends on how that binding is scoped.
 */
package com.calvitec.link.main.di.features.device;

import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceModule_ProvidesLastStatusConnectionInteractorFactory implements Factory<GetLastKnownConnectionInteractor> {
  private final DeviceModule module;

  /**
   * Held as a Provider rather than a value, so the data source is obtained only when get() runs.
   */
  private final Provider<InMemoryDataSource<Integer>> inMemoryDataSourceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DeviceModule_ProvidesLastStatusConnectionInteractorFactory(DeviceModule module,
      Provider<InMemoryDataSource<Integer>> inMemoryDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.inMemoryDataSourceProvider = inMemoryDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GetLastKnownConnectionInteractor get() {
    // The data source is resolved before the scope. The module method's name differs from the
    // interactor type it returns, so search by this name when tracing the binding.
    return providesLastStatusConnectionInteractor(module, inMemoryDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  public static DeviceModule_ProvidesLastStatusConnectionInteractorFactory create(
      DeviceModule module, Provider<InMemoryDataSource<Integer>> inMemoryDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DeviceModule_ProvidesLastStatusConnectionInteractorFactory(module, inMemoryDataSourceProvider, coroutineScopeProvider);
  }

  public static GetLastKnownConnectionInteractor providesLastStatusConnectionInteractor(
      DeviceModule instance, InMemoryDataSource<Integer> inMemoryDataSource,
      CoroutineScope coroutineScope) {
    // If the module returns null, this throws NullPointerException instead of handing null to
    // callers.
    return Preconditions.checkNotNull(
        instance.providesLastStatusConnectionInteractor(inMemoryDataSource, coroutineScope), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
