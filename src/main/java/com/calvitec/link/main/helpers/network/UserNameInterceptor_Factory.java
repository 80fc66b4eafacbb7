/*
 * Supplies UserNameInterceptor instances from a provider of GetInteractor<User> and a provider of
 * CoroutineScope; get() resolves both and hands them to newInstance, which calls the constructor,
 * giving a new interceptor each time.
 */
package com.calvitec.link.main.helpers.network;

import com.calvitec.link.main.features.user.model.User;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserNameInterceptor_Factory implements Factory<UserNameInterceptor> {
  private final Provider<GetInteractor<User>> userInteractorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public UserNameInterceptor_Factory(Provider<GetInteractor<User>> userInteractorProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UserNameInterceptor get() {
    // Both providers are read here, once per get(), so each interceptor is given the user
    // interactor and scope the providers return at that moment.
    return newInstance(userInteractorProvider.get(), scopeProvider.get());
  }

  public static UserNameInterceptor_Factory create(
      Provider<GetInteractor<User>> userInteractorProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new UserNameInterceptor_Factory(userInteractorProvider, scopeProvider);
  }

  public static UserNameInterceptor newInstance(GetInteractor<User> userInteractor,
      CoroutineScope scope) {
    return new UserNameInterceptor(userInteractor, scope);
  }
}
