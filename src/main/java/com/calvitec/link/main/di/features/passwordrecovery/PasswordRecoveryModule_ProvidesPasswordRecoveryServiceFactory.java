/*
 * Builds a PasswordRecoveryService for Dagger from a Retrofit instance. get() takes Retrofit from
 * its provider and passes it to the module's providesPasswordRecoveryService, then checks the
 * result for null.
 */
package com.calvitec.link.main.di.features.passwordrecovery;

import com.calvitec.link.main.features.passwordrecovery.service.PasswordRecoveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PasswordRecoveryModule_ProvidesPasswordRecoveryServiceFactory implements Factory<PasswordRecoveryService> {
  private final PasswordRecoveryModule module;

  /**
   * Retrofit is resolved in get() and not in the constructor, so it is not requested until a
   * service is first asked for through this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PasswordRecoveryModule_ProvidesPasswordRecoveryServiceFactory(
      PasswordRecoveryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PasswordRecoveryService get() {
    return providesPasswordRecoveryService(module, retrofitProvider.get());
  }

  public static PasswordRecoveryModule_ProvidesPasswordRecoveryServiceFactory create(
      PasswordRecoveryModule module, Provider<Retrofit> retrofitProvider) {
    return new PasswordRecoveryModule_ProvidesPasswordRecoveryServiceFactory(module, retrofitProvider);
  }

  /**
   * Static entry point that needs no factory instance: the caller supplies the Retrofit, and a
   * null result from the module throws NullPointerException.
   */
  public static PasswordRecoveryService providesPasswordRecoveryService(
      PasswordRecoveryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesPasswordRecoveryService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
