/*
 * Builds an OkHttpClient by pulling an Application, an OAuthTokenRequestInterceptor, an
 * HttpLoggingInterceptor and an ErrorInterceptor from their providers and passing them to
 * NetworkModule.providesOauthHttpClient. get() is the entry point for the graph. The static
 * providesOauthHttpClient(...) does the actual call, so code that already holds the four
 * dependencies can use it without providers. The constructor and create(...) only store references
 * and resolve nothing, so the providers can be wired up before any of them can produce a value.
 */
package com.calvitec.link.main.di;

import android.app.Application;

import com.calvitec.link.main.helpers.network.OAuthTokenRequestInterceptor;
import com.calvitec.link.main.helpers.network.error.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOauthHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Held by reference and shared by every get() call; the factory never replaces it.
   */
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OAuthTokenRequestInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public NetworkModule_ProvidesOauthHttpClientFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<OAuthTokenRequestInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached: each call asks all four providers again, in argument order, and calls the
    // module once more.
    return providesOauthHttpClient(module, applicationProvider.get(), authInterceptorProvider.get(), httpInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOauthHttpClientFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<OAuthTokenRequestInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new NetworkModule_ProvidesOauthHttpClientFactory(module, applicationProvider, authInterceptorProvider, httpInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient providesOauthHttpClient(
      NetworkModule instance,
      Application application,
      OAuthTokenRequestInterceptor authInterceptor,
      HttpLoggingInterceptor httpInterceptor,
      ErrorInterceptor errorInterceptor) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a missing client fails here and is never handed on to a caller.
    return Preconditions.checkNotNull(instance.providesOauthHttpClient(application, authInterceptor, httpInterceptor, errorInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
