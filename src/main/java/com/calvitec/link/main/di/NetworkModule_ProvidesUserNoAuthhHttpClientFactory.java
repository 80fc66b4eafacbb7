/*
 * Builds an OkHttpClient from an Application, a UserNameInterceptor, an HttpLoggingInterceptor and
 * an ErrorInterceptor, each pulled from its provider and passed to
 * NetworkModule.providesUserNoAuthhHttpClient. Unlike the OAuth client factory and the user client
 * factory, it takes no OAuthTokenRequestInterceptor. get() resolves the providers and delegates to
 * the static method of the same name, which callers holding the four values can use directly. The
 * constructor and create(...) only store references.
 */
package com.calvitec.link.main.di;

import android.app.Application;

import com.calvitec.link.main.helpers.network.UserNameInterceptor;
import com.calvitec.link.main.helpers.network.error.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesUserNoAuthhHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This is the only dependency that differs from the OAuth client factory's set; how it is
   * installed on the client is decided inside the module.
   */
  private final Provider<UserNameInterceptor> userInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public NetworkModule_ProvidesUserNoAuthhHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<UserNameInterceptor> userInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches all four dependencies afresh, left to right, and asks the module again; no
    // client is kept between calls.
    return providesUserNoAuthhHttpClient(module, applicationProvider.get(), userInterceptorProvider.get(), httpInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesUserNoAuthhHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<UserNameInterceptor> userInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new NetworkModule_ProvidesUserNoAuthhHttpClientFactory(module, applicationProvider, userInterceptorProvider, httpInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient providesUserNoAuthhHttpClient(NetworkModule instance,
      Application application, UserNameInterceptor userInterceptor,
      HttpLoggingInterceptor httpInterceptor, ErrorInterceptor errorInterceptor) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providesUserNoAuthhHttpClient(application, userInterceptor, httpInterceptor, errorInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
