/*
 * Builds LoginViewModel instances from five Providers held by the factory. Each get() resolves all
 * five and passes the results to newInstance, which calls the view model's constructor. create and
 * the constructor only capture providers, so nothing is resolved until get() runs. Nothing is
 * cached here.
 */
package com.calvitec.link.screens.login.login;

import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor;
import com.calvitec.link.main.features.user.interactor.LoginInteractor;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Navigation> navigationProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<IsEmailValidInteractor> validateEmaiInteractorProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  private final Provider<Logger> loggerProvider;

  public LoginViewModel_Factory(Provider<Navigation> navigationProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<IsEmailValidInteractor> validateEmaiInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider, Provider<Logger> loggerProvider) {
    this.navigationProvider = navigationProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.validateEmaiInteractorProvider = validateEmaiInteractorProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call constructs a new LoginViewModel. Providers are asked in constructor-argument
    // order, so if one throws, the ones after it are never requested.
    return newInstance(navigationProvider.get(), loginInteractorProvider.get(), validateEmaiInteractorProvider.get(), localizedStringsProvider.get(), loggerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Navigation> navigationProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<IsEmailValidInteractor> validateEmaiInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider, Provider<Logger> loggerProvider) {
    return new LoginViewModel_Factory(navigationProvider, loginInteractorProvider, validateEmaiInteractorProvider, localizedStringsProvider, loggerProvider);
  }

  /**
   * Accepts already-resolved values, so code that holds instances can build the view model without
   * providers. The argument order must match the LoginViewModel constructor. The third argument is
   * the value taken from validateEmaiInteractorProvider.
   */
  public static LoginViewModel newInstance(Navigation navigation, LoginInteractor loginInteractor,
      IsEmailValidInteractor validateEmailInteractor, LocalizedStrings localizedStrings,
      Logger logger) {
    return new LoginViewModel(navigation, loginInteractor, validateEmailInteractor, localizedStrings, logger);
  }
}
