/*
 * Supplies an IsScreenPendingRefreshInteractor to Dagger by passing a CoroutineScope and a String
 * SingleDataSourceRepository to the module's provideIsScreenPendingRefreshInteractor. get()
 * resolves both providers and checks the result for null. The repository type matches the one
 * RefreshScreenModule_ProvideRepositoryFactory supplies, so the read and set interactors share a
 * store only if the bindings give them the same instance.
 */
package com.calvitec.link.main.di.features.refreshscreen;

import com.calvitec.link.main.features.refreshscreen.interactor.IsScreenPendingRefreshInteractor;
import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshScreenModule_ProvideIsScreenPendingRefreshInteractorFactory implements Factory<IsScreenPendingRefreshInteractor> {
  private final RefreshScreenModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SingleDataSourceRepository<String>> repositoryProvider;

  public RefreshScreenModule_ProvideIsScreenPendingRefreshInteractorFactory(
      RefreshScreenModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SingleDataSourceRepository<String>> repositoryProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsScreenPendingRefreshInteractor get() {
    // Java evaluates these arguments left to right, so the scope provider is queried before the
    // repository provider on each call.
    return provideIsScreenPendingRefreshInteractor(module, coroutineScopeProvider.get(), repositoryProvider.get());
  }

  public static RefreshScreenModule_ProvideIsScreenPendingRefreshInteractorFactory create(
      RefreshScreenModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SingleDataSourceRepository<String>> repositoryProvider) {
    return new RefreshScreenModule_ProvideIsScreenPendingRefreshInteractorFactory(module, coroutineScopeProvider, repositoryProvider);
  }

  public static IsScreenPendingRefreshInteractor provideIsScreenPendingRefreshInteractor(
      RefreshScreenModule instance, CoroutineScope coroutineScope,
      SingleDataSourceRepository<String> repository) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideIsScreenPendingRefreshInteractor(coroutineScope, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
