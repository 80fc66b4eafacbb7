/*
 * Supplies a SetScreenPendingRefreshInteractor to Dagger in the same way as the
 * IsScreenPendingRefreshInteractor factory. The same CoroutineScope and String
 * SingleDataSourceRepository provider types feed the module's
 * provideSetScreenPendingRefreshInteractor. Whether the setter and the reader see the same stored
 * value depends on the repository provider returning a shared instance, and this factory does not
 * enforce that.
 */
package com.calvitec.link.main.di.features.refreshscreen;

import com.calvitec.link.main.features.refreshscreen.interactor.SetScreenPendingRefreshInteractor;
import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshScreenModule_ProvideSetScreenPendingRefreshInteractorFactory implements Factory<SetScreenPendingRefreshInteractor> {
  private final RefreshScreenModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Held as a Provider rather than an instance, so the repository is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<SingleDataSourceRepository<String>> repositoryProvider;

  public RefreshScreenModule_ProvideSetScreenPendingRefreshInteractorFactory(
      RefreshScreenModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SingleDataSourceRepository<String>> repositoryProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetScreenPendingRefreshInteractor get() {
    return provideSetScreenPendingRefreshInteractor(module, coroutineScopeProvider.get(), repositoryProvider.get());
  }

  public static RefreshScreenModule_ProvideSetScreenPendingRefreshInteractorFactory create(
      RefreshScreenModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SingleDataSourceRepository<String>> repositoryProvider) {
    return new RefreshScreenModule_ProvideSetScreenPendingRefreshInteractorFactory(module, coroutineScopeProvider, repositoryProvider);
  }

  public static SetScreenPendingRefreshInteractor provideSetScreenPendingRefreshInteractor(
      RefreshScreenModule instance, CoroutineScope coroutineScope,
      SingleDataSourceRepository<String> repository) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // places that inject it.
    return Preconditions.checkNotNull(instance.provideSetScreenPendingRefreshInteractor(coroutineScope, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
