/*
 * Supplies SignupInteractor instances to the Dagger graph: the constructor stores providers for a
 * network and a storage PutInteractor<User>, a Logger and a CoroutineScope, and each get()
 * resolves them and passes them to newInstance, so every call produces a new SignupInteractor.
 */
package com.calvitec.link.main.features.user.interactor;

import com.calvitec.link.main.features.user.model.User;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import logger.Logger;

public final class SignupInteractor_Factory implements Factory<SignupInteractor> {
  /**
   * networkUserProvider and storageUserProvider have the same type, so swapping them in any of the
   * four parameter lists compiles yet gives SignupInteractor the wrong PutInteractor.
   */
  private final Provider<PutInteractor<User>> networkUserProvider;

  private final Provider<PutInteractor<User>> storageUserProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public SignupInteractor_Factory(Provider<PutInteractor<User>> networkUserProvider,
      Provider<PutInteractor<User>> storageUserProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.networkUserProvider = networkUserProvider;
    this.storageUserProvider = storageUserProvider;
    this.loggerProvider = loggerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SignupInteractor get() {
    return newInstance(networkUserProvider.get(), storageUserProvider.get(), loggerProvider.get(), scopeProvider.get());
  }

  public static SignupInteractor_Factory create(Provider<PutInteractor<User>> networkUserProvider,
      Provider<PutInteractor<User>> storageUserProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SignupInteractor_Factory(networkUserProvider, storageUserProvider, loggerProvider, scopeProvider);
  }

  /**
   * Builds directly from resolved dependencies, for callers that do not go through a provider.
   */
  public static SignupInteractor newInstance(PutInteractor<User> networkUser,
      PutInteractor<User> storageUser, Logger logger, CoroutineScope scope) {
    return new SignupInteractor(networkUser, storageUser, logger, scope);
  }
}
