/*
 * Hands out the Retrofit that NetworkModule.providesRetrofit builds around an OkHttpClient taken
 * from httpClientProvider. get() fetches the client and delegates to the static method, which
 * callers with a client in hand can use directly.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Which OkHttpClient feeds this provider is fixed by whoever calls create(...) or the
   * constructor, not by this class.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched anew on each call, and nothing is cached here.
    return providesRetrofit(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit providesRetrofit(NetworkModule instance, OkHttpClient httpClient) {
    // A null Retrofit from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRetrofit(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
