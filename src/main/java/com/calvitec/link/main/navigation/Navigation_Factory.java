/*
 * Builds Navigation objects for Dagger from three providers, one each for the Router, the
 * CiceroneFactory and the Logger. get() pulls from all three providers at call time, so the scope
 * of those bindings decides whether instances are shared. newInstance() skips the providers for
 * callers that already hold the three values.
 */
package com.calvitec.link.main.navigation;

import com.calvitec.link.main.di.navigation.CiceroneFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

import ru.terrakok.cicerone.Router;

public final class Navigation_Factory implements Factory<Navigation> {
  private final Provider<Router> routerProvider;

  private final Provider<CiceroneFactory> ciceroneFactoryProvider;

  private final Provider<Logger> loggerProvider;

  public Navigation_Factory(Provider<Router> routerProvider,
      Provider<CiceroneFactory> ciceroneFactoryProvider, Provider<Logger> loggerProvider) {
    this.routerProvider = routerProvider;
    this.ciceroneFactoryProvider = ciceroneFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Navigation get() {
    // Arguments are pulled in constructor order, and each call to get() creates a new Navigation.
    return new Navigation(routerProvider.get(), ciceroneFactoryProvider.get(), loggerProvider.get());
  }

  public static Navigation_Factory create(Provider<Router> routerProvider,
      Provider<CiceroneFactory> ciceroneFactoryProvider, Provider<Logger> loggerProvider) {
    return new Navigation_Factory(routerProvider, ciceroneFactoryProvider, loggerProvider);
  }

  public static Navigation newInstance(Router router, CiceroneFactory ciceroneFactory,
      Logger logger) {
    return new Navigation(router, ciceroneFactory, logger);
  }
}
