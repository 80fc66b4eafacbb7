/*
 * Supplies IsPasswordValidInteractor instances to the Dagger graph: create() wraps a
 * CoroutineScope provider, and each get() reads that provider and hands the scope to newInstance,
 * which calls the constructor.
 */
package com.calvitec.link.main.features.user.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IsPasswordValidInteractor_Factory implements Factory<IsPasswordValidInteractor> {
  private final Provider<CoroutineScope> scopeProvider;

  public IsPasswordValidInteractor_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IsPasswordValidInteractor get() {
    // Nothing is cached, so two get() calls give two distinct interactors, which may share one
    // scope if the provider returns the same object.
    return newInstance(scopeProvider.get());
  }

  public static IsPasswordValidInteractor_Factory create(Provider<CoroutineScope> scopeProvider) {
    return new IsPasswordValidInteractor_Factory(scopeProvider);
  }

  public static IsPasswordValidInteractor newInstance(CoroutineScope scope) {
    return new IsPasswordValidInteractor(scope);
  }
}
