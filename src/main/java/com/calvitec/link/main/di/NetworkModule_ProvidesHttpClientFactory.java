/*
 * Builds the OkHttpClient binding from an Application and an HttpLoggingInterceptor. get() obtains
 * both from their providers and hands them, with the NetworkModule, to providesHttpClient. The
 * module method creates the client, and the helper rejects a null return. This factory's inputs do
 * not include the ErrorInterceptor.
 */
package com.calvitec.link.main.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HttpLoggingInterceptor> httpInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, Application first and then the interceptor. Since
    // nothing is cached, each get() returns whatever new or shared client the module method
    // produces.
    return providesHttpClient(module, applicationProvider.get(), httpInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(module, applicationProvider, httpInterceptorProvider);
  }

  public static OkHttpClient providesHttpClient(NetworkModule instance, Application application,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // If NetworkModule.providesHttpClient returns null, this throws a NullPointerException with
    // the given message instead of passing a null client on.
    return Preconditions.checkNotNull(instance.providesHttpClient(application, httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
