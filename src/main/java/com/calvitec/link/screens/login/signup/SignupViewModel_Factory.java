/*
 * Produces SignupViewModel instances from six Providers. get() resolves each one and hands the
 * values to newInstance, which invokes the view model's constructor. Construction and create
 * merely record the providers. Every get() returns a new object. The dependency order differs from
 * the login factory: the signup interactor comes first and the logger third.
 */
package com.calvitec.link.screens.login.signup;

import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor;
import com.calvitec.link.main.features.user.interactor.IsPasswordValidInteractor;
import com.calvitec.link.main.features.user.interactor.SignupInteractor;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<SignupInteractor> signupInteractorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<IsEmailValidInteractor> validateEmailInteractorProvider;

  private final Provider<IsPasswordValidInteractor> validatePasswordInteractorProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  public SignupViewModel_Factory(Provider<SignupInteractor> signupInteractorProvider,
      Provider<Navigation> navigationProvider, Provider<Logger> loggerProvider,
      Provider<IsEmailValidInteractor> validateEmailInteractorProvider,
      Provider<IsPasswordValidInteractor> validatePasswordInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider) {
    this.signupInteractorProvider = signupInteractorProvider;
    this.navigationProvider = navigationProvider;
    this.loggerProvider = loggerProvider;
    this.validateEmailInteractorProvider = validateEmailInteractorProvider;
    this.validatePasswordInteractorProvider = validatePasswordInteractorProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public SignupViewModel get() {
    // Resolution follows the constructor's parameter order: signup interactor, navigation, logger,
    // email check, password check, strings. An exception from any provider stops the rest from
    // being requested.
    return newInstance(signupInteractorProvider.get(), navigationProvider.get(), loggerProvider.get(), validateEmailInteractorProvider.get(), validatePasswordInteractorProvider.get(), localizedStringsProvider.get());
  }

  public static SignupViewModel_Factory create(Provider<SignupInteractor> signupInteractorProvider,
      Provider<Navigation> navigationProvider, Provider<Logger> loggerProvider,
      Provider<IsEmailValidInteractor> validateEmailInteractorProvider,
      Provider<IsPasswordValidInteractor> validatePasswordInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider) {
    return new SignupViewModel_Factory(signupInteractorProvider, navigationProvider, loggerProvider, validateEmailInteractorProvider, validatePasswordInteractorProvider, localizedStringsProvider);
  }

  public static SignupViewModel newInstance(SignupInteractor signupInteractor,
      Navigation navigation, Logger logger, IsEmailValidInteractor validateEmailInteractor,
      IsPasswordValidInteractor validatePasswordInteractor, LocalizedStrings localizedStrings) {
    // Argument order must track the SignupViewModel constructor exactly. The two validator types
    // are distinct, so a swapped pair would fail to compile rather than mix up email and password
    // checks.
    return new SignupViewModel(signupInteractor, navigation, logger, validateEmailInteractor, validatePasswordInteractor, localizedStrings);
  }
}
