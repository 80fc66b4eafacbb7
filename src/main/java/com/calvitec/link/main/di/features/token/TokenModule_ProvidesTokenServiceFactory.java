/*
 * Obtains the TokenService for injection by passing the Retrofit instance from its provider to
 * TokenModule.providesTokenService. The static form rejects a null module result with
 * NullPointerException, so get() yields only a non-null service.
 */
package com.calvitec.link.main.di.features.token;

import com.calvitec.link.main.features.token.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TokenModule_ProvidesTokenServiceFactory implements Factory<TokenService> {
  private final TokenModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TokenModule_ProvidesTokenServiceFactory(TokenModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenService get() {
    // Retrofit is fetched from its provider each call, and the module is asked again. This class
    // keeps no instance.
    return providesTokenService(module, retrofitProvider.get());
  }

  public static TokenModule_ProvidesTokenServiceFactory create(TokenModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TokenModule_ProvidesTokenServiceFactory(module, retrofitProvider);
  }

  public static TokenService providesTokenService(TokenModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesTokenService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
