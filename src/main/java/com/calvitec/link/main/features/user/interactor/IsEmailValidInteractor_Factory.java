/*
 * Supplies IsEmailValidInteractor instances to the Dagger graph, resolving the CoroutineScope from
 * its provider only when get() is called and building each interactor through the static
 * newInstance.
 */
package com.calvitec.link.main.features.user.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IsEmailValidInteractor_Factory implements Factory<IsEmailValidInteractor> {
  private final Provider<CoroutineScope> scopeProvider;

  public IsEmailValidInteractor_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IsEmailValidInteractor get() {
    // Each call yields a new interactor; no instance is cached here.
    return newInstance(scopeProvider.get());
  }

  public static IsEmailValidInteractor_Factory create(Provider<CoroutineScope> scopeProvider) {
    return new IsEmailValidInteractor_Factory(scopeProvider);
  }

  public static IsEmailValidInteractor newInstance(CoroutineScope scope) {
    return new IsEmailValidInteractor(scope);
  }
}
