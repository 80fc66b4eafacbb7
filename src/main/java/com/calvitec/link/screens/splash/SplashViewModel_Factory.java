/*
 * Creates SplashViewModel objects from providers of a GetInteractor over User, a Navigation and a
 * Logger. get() reads the three providers in that order and hands the values to newInstance, which
 * invokes the constructor.
 */
package com.calvitec.link.screens.splash;

import com.calvitec.link.main.features.user.model.User;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<GetInteractor<User>> getUserInteractorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<Logger> loggerProvider;

  public SplashViewModel_Factory(
      Provider<GetInteractor<User>> getUserInteractorProvider,
      Provider<Navigation> navigationProvider,
      Provider<Logger> loggerProvider) {
    this.getUserInteractorProvider = getUserInteractorProvider;
    this.navigationProvider = navigationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SplashViewModel get() {
    // A new view model is made on every call, and the providers are asked again each time. A
    // provider that throws stops creation before the constructor runs.
    return newInstance(getUserInteractorProvider.get(), navigationProvider.get(), loggerProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetInteractor<User>> getUserInteractorProvider,
      Provider<Navigation> navigationProvider, Provider<Logger> loggerProvider) {
    return new SplashViewModel_Factory(getUserInteractorProvider, navigationProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers. The arguments are passed to the constructor unchanged and in the same order.
   */
  public static SplashViewModel newInstance(GetInteractor<User> getUserInteractor,
      Navigation navigation, Logger logger) {
    return new SplashViewModel(getUserInteractor, navigation, logger);
  }
}
