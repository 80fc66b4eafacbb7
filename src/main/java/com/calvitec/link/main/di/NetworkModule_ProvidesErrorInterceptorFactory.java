/*
 * Creates the ErrorInterceptor binding. get() asks one provider for a LocalBroadcastManager and
 * another for a Logger, then passes both with the NetworkModule to the static helper. The helper
 * calls providesErrorInterceptor and rejects null. The Logger provider is expected to be the one
 * fed by the Logger factory's output.
 */
package com.calvitec.link.main.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.helpers.network.error.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import logger.Logger;

public final class NetworkModule_ProvidesErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final NetworkModule module;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<Logger> loggerProvider;

  public NetworkModule_ProvidesErrorInterceptorFactory(NetworkModule module,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // The LocalBroadcastManager provider is called before the Logger provider, as Java evaluates
    // arguments left to right. No value is cached here, so each get() runs both providers and the
    // module method again.
    return providesErrorInterceptor(module, localBroadcastManagerProvider.get(), loggerProvider.get());
  }

  public static NetworkModule_ProvidesErrorInterceptorFactory create(NetworkModule module,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Logger> loggerProvider) {
    return new NetworkModule_ProvidesErrorInterceptorFactory(module, localBroadcastManagerProvider, loggerProvider);
  }

  public static ErrorInterceptor providesErrorInterceptor(NetworkModule instance,
      LocalBroadcastManager localBroadcastManager, Logger logger) {
    // Throws a NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(instance.providesErrorInterceptor(localBroadcastManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
