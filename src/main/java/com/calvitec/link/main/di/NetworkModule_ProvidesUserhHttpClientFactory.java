/*
 * Builds an OkHttpClient in NetworkModule.providesUserhHttpClient from the Application, a
 * UserNameInterceptor, an OAuthTokenRequestInterceptor, an HttpLoggingInterceptor and an
 * ErrorInterceptor, each fetched from its provider. It combines the interceptor sets of the OAuth
 * and no-auth client factories, carrying both the user-name interceptor and the OAuth interceptor.
 * get() resolves the providers and delegates to the static method, which can be called directly
 * with ready values. The constructor and create(...) only keep references, so nothing is resolved
 * until get() runs.
 */
package com.calvitec.link.main.di;

import android.app.Application;

import com.calvitec.link.main.helpers.network.OAuthTokenRequestInterceptor;
import com.calvitec.link.main.helpers.network.UserNameInterceptor;
import com.calvitec.link.main.helpers.network.error.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesUserhHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserNameInterceptor> userInterceptorProvider;

  private final Provider<OAuthTokenRequestInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Parameter order matches create(...) and the static method, with the user-name interceptor
   * before the OAuth interceptor. Because the two have distinct types, swapping them fails to
   * compile and cannot silently misroute.
   */
  public NetworkModule_ProvidesUserhHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<UserNameInterceptor> userInterceptorProvider,
      Provider<OAuthTokenRequestInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call fetches all five dependencies again, in argument order, and calls the module
    // anew; nothing is cached.
    return providesUserhHttpClient(module, applicationProvider.get(), userInterceptorProvider.get(), authInterceptorProvider.get(), httpInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesUserhHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<UserNameInterceptor> userInterceptorProvider,
      Provider<OAuthTokenRequestInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new NetworkModule_ProvidesUserhHttpClientFactory(module, applicationProvider, userInterceptorProvider, authInterceptorProvider, httpInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient providesUserhHttpClient(NetworkModule instance,
      Application application, UserNameInterceptor userInterceptor,
      OAuthTokenRequestInterceptor authInterceptor, HttpLoggingInterceptor httpInterceptor,
      ErrorInterceptor errorInterceptor) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUserhHttpClient(application, userInterceptor, authInterceptor, httpInterceptor, errorInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
