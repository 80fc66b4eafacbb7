/*
 * Supplies the Retrofit that NetworkModule.providesUserNoAuthRetrofit wraps around an OkHttpClient
 * from httpClientProvider. The factory does not pick which client arrives; that is fixed by
 * whatever provider is passed to create(...) or the constructor.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserNoAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesUserNoAuthRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client again and calls the module anew, so no Retrofit is held by
    // this factory.
    return providesUserNoAuthRetrofit(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvidesUserNoAuthRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesUserNoAuthRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit providesUserNoAuthRetrofit(NetworkModule instance, OkHttpClient httpClient) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesUserNoAuthRetrofit(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
