/*
 * Builds ConnectedServicesViewModel objects from a provider of a GetAllInteractor over
 * ConnectedService and a provider of Logger. get() resolves both providers and passes the values
 * to newInstance, which calls the constructor.
 */
package com.calvitec.link.screens.settings.services;

import com.calvitec.link.main.features.settings.model.ConnectedService;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class ConnectedServicesViewModel_Factory implements Factory<ConnectedServicesViewModel> {
  private final Provider<GetAllInteractor<ConnectedService>> getConnectedServicesInteractorProvider;

  private final Provider<Logger> loggerProvider;

  public ConnectedServicesViewModel_Factory(
      Provider<GetAllInteractor<ConnectedService>> getConnectedServicesInteractorProvider,
      Provider<Logger> loggerProvider) {
    this.getConnectedServicesInteractorProvider = getConnectedServicesInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConnectedServicesViewModel get() {
    // Each call returns a new view model, because newInstance always uses new. Both providers are
    // read again on every call, interactor first and logger second.
    return newInstance(getConnectedServicesInteractorProvider.get(), loggerProvider.get());
  }

  public static ConnectedServicesViewModel_Factory create(
      Provider<GetAllInteractor<ConnectedService>> getConnectedServicesInteractorProvider,
      Provider<Logger> loggerProvider) {
    return new ConnectedServicesViewModel_Factory(getConnectedServicesInteractorProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the interactor and the logger build the view model without
   * any providers.
   */
  public static ConnectedServicesViewModel newInstance(
      GetAllInteractor<ConnectedService> getConnectedServicesInteractor, Logger logger) {
    return new ConnectedServicesViewModel(getConnectedServicesInteractor, logger);
  }
}
