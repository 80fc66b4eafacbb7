/*
 * Supplies an HttpLoggingInterceptor by calling NetworkModule.providesChuckInterceptor, which
 * takes no inputs. The interceptor is returned under its type, so any HttpLoggingInterceptor
 * consumer in the graph can receive it.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesChuckInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesChuckInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesChuckInterceptor(module);
  }

  public static NetworkModule_ProvidesChuckInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesChuckInterceptorFactory(module);
  }

  /**
   * Wraps the module call so that a null return throws a NullPointerException with this message
   * instead of being injected.
   */
  public static HttpLoggingInterceptor providesChuckInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesChuckInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
