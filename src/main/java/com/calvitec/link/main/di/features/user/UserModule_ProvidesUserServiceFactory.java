/*
 * Supplies UserService objects by taking a Retrofit from its provider on each get() call and
 * passing it to UserModule.providesUserService.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvidesUserServiceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // A Retrofit is requested from the provider on every call, so whether services share one
    // Retrofit depends on how that binding is scoped.
    return providesUserService(module, retrofitProvider.get());
  }

  public static UserModule_ProvidesUserServiceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvidesUserServiceFactory(module, retrofitProvider);
  }

  public static UserService providesUserService(UserModule instance, Retrofit retrofit) {
    // checkNotNull fails at once with the given message if the module method returns null, so
    // users of this binding never receive null.
    return Preconditions.checkNotNull(instance.providesUserService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
