/*
 * Supplies the Retrofit that NetworkModule.providesUserRetrofit builds around an OkHttpClient from
 * httpClientProvider. get() resolves the client and delegates to the static providesUserRetrofit,
 * which can also be called with a client already in hand.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesUserRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // No caching: the provider and the module are both asked again on each call.
    return providesUserRetrofit(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvidesUserRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesUserRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit providesUserRetrofit(NetworkModule instance, OkHttpClient httpClient) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providesUserRetrofit(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
