/*
 * Supplies a second Retrofit binding, built by NetworkModule.providesTokenRetrofit from an
 * OkHttpClient taken from httpClientProvider. It has the same shape as the plain Retrofit factory,
 * and the two differ only in the module method called, so mixing them up would still compile.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesTokenRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesTokenRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Fetches the client on every call; no Retrofit is kept between calls.
    return providesTokenRetrofit(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvidesTokenRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesTokenRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit providesTokenRetrofit(NetworkModule instance, OkHttpClient httpClient) {
    // Null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesTokenRetrofit(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
