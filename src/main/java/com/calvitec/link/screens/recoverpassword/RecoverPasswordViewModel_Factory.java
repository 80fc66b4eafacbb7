/*
 * Creates RecoverPasswordViewModel objects for dependency injection. get asks each of four
 * providers for a value and passes them straight to the view model's constructor. create only
 * wraps the providers. newInstance builds the view model from four values the caller already
 * holds, without using any provider.
 */
package com.calvitec.link.screens.recoverpassword;

import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class RecoverPasswordViewModel_Factory implements Factory<RecoverPasswordViewModel> {
  /**
   * A PutInteractor over String, passed to the view model as its first argument.
   */
  private final Provider<PutInteractor<String>> passwordRecoveryInteractorProvider;

  private final Provider<IsEmailValidInteractor> isEmailValidInteractorProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  private final Provider<Logger> loggerProvider;

  public RecoverPasswordViewModel_Factory(
      Provider<PutInteractor<String>> passwordRecoveryInteractorProvider,
      Provider<IsEmailValidInteractor> isEmailValidInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider, Provider<Logger> loggerProvider) {
    this.passwordRecoveryInteractorProvider = passwordRecoveryInteractorProvider;
    this.isEmailValidInteractorProvider = isEmailValidInteractorProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every call constructs a new view model and queries all four providers again, so no view model
   * is cached here. The argument order (recovery interactor, email check, localized strings,
   * logger) must match the constructor.
   */
  @Override
  public RecoverPasswordViewModel get() {
    return new RecoverPasswordViewModel(passwordRecoveryInteractorProvider.get(), isEmailValidInteractorProvider.get(), localizedStringsProvider.get(), loggerProvider.get());
  }

  public static RecoverPasswordViewModel_Factory create(
      Provider<PutInteractor<String>> passwordRecoveryInteractorProvider,
      Provider<IsEmailValidInteractor> isEmailValidInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider, Provider<Logger> loggerProvider) {
    // Only stores the providers. No provider is queried until get is called.
    return new RecoverPasswordViewModel_Factory(passwordRecoveryInteractorProvider, isEmailValidInteractorProvider, localizedStringsProvider, loggerProvider);
  }

  /**
   * Takes the four values directly and skips the providers, so the caller controls exactly which
   * objects the view model receives.
   */
  public static RecoverPasswordViewModel newInstance(
      PutInteractor<String> passwordRecoveryInteractor, IsEmailValidInteractor isEmailValidInteractor,
      LocalizedStrings localizedStrings, Logger logger) {
    return new RecoverPasswordViewModel(passwordRecoveryInteractor, isEmailValidInteractor, localizedStrings, logger);
  }
}
