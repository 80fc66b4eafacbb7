/*
 * Builds DashboardViewModel instances for Dagger from fourteen providers, one for each constructor
 * argument. The constructor and create only store the providers. get() resolves all of them and
 * passes the results to newInstance, which calls the DashboardViewModel constructor with the
 * arguments in the same order. The factory holds no cache, so each get() yields a new view model.
 * Whether the interactors, logger and analytics inside it are shared depends on how their
 * providers are bound.
 */
package com.calvitec.link.screens.dashboard;

import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.features.dashboard.model.Dashboard;
import com.calvitec.link.main.features.files.interactor.FilterInteractor;
import com.calvitec.link.main.features.seeme.interactor.GetSeeMeStatusInteractor;
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor;
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor;
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor;
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor;
import com.zalrivex.ble.interactor.SendFileOverBTInteractor;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * The provider fields are final and set once in the constructor, listed in the order that get()
   * passes them on.
   */
  private final Provider<Navigation> navigationProvider;

  /**
   * Keyed by the full generic type GetInteractor<Dashboard>, so Dagger needs a binding for that
   * exact parameterization to supply it.
   */
  private final Provider<GetInteractor<Dashboard>> dashboardInteractorProvider;

  private final Provider<FilterInteractor> getfilterProvider;

  private final Provider<GetShareUrlInteractor> shareUrlInteractorProvider;

  private final Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider;

  private final Provider<UploadActivityInteractor> uploadActivityInteractorProvider;

  private final Provider<UploadRouteInteractor> uploadRouteInteractorProvider;

  private final Provider<GetFileDataInteractor> getFileDataInteractorProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  private final Provider<GetLastKnownConnectionInteractor> getLastKnownConnectionInteractorProvider;

  private final Provider<GetSeeMeStatusInteractor> getSeeMeStatusInteractorProvider;

  private final Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  /**
   * Stores the fourteen providers unchanged without calling any of them, so a dependency that
   * fails to resolve shows up only on the first get().
   */
  public DashboardViewModel_Factory(Provider<Navigation> navigationProvider,
      Provider<GetInteractor<Dashboard>> dashboardInteractorProvider,
      Provider<FilterInteractor> getfilterProvider,
      Provider<GetShareUrlInteractor> shareUrlInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<UploadActivityInteractor> uploadActivityInteractorProvider,
      Provider<UploadRouteInteractor> uploadRouteInteractorProvider,
      Provider<GetFileDataInteractor> getFileDataInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<GetLastKnownConnectionInteractor> getLastKnownConnectionInteractorProvider,
      Provider<GetSeeMeStatusInteractor> getSeeMeStatusInteractorProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<Logger> loggerProvider, Provider<TwoNavAnalytics> analyticsProvider) {
    this.navigationProvider = navigationProvider;
    this.dashboardInteractorProvider = dashboardInteractorProvider;
    this.getfilterProvider = getfilterProvider;
    this.shareUrlInteractorProvider = shareUrlInteractorProvider;
    this.getDeviceInteractorProvider = getDeviceInteractorProvider;
    this.uploadActivityInteractorProvider = uploadActivityInteractorProvider;
    this.uploadRouteInteractorProvider = uploadRouteInteractorProvider;
    this.getFileDataInteractorProvider = getFileDataInteractorProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.getLastKnownConnectionInteractorProvider = getLastKnownConnectionInteractorProvider;
    this.getSeeMeStatusInteractorProvider = getSeeMeStatusInteractorProvider;
    this.sendFileOverBTInteractorProvider = sendFileOverBTInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates the fourteen provider.get() arguments left to right, from navigation to
   * analytics. If one throws, those before it have already been resolved and no view model is
   * built. Nothing here caches the result, so two calls give two distinct DashboardViewModel
   * objects.
   */
  @Override
  public DashboardViewModel get() {
    return newInstance(navigationProvider.get(), dashboardInteractorProvider.get(), getfilterProvider.get(), shareUrlInteractorProvider.get(), getDeviceInteractorProvider.get(), uploadActivityInteractorProvider.get(), uploadRouteInteractorProvider.get(), getFileDataInteractorProvider.get(), localizedStringsProvider.get(), getLastKnownConnectionInteractorProvider.get(), getSeeMeStatusInteractorProvider.get(), sendFileOverBTInteractorProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it returns the concrete factory type rather than
   * the Factory interface.
   */
  public static DashboardViewModel_Factory create(Provider<Navigation> navigationProvider,
      Provider<GetInteractor<Dashboard>> dashboardInteractorProvider,
      Provider<FilterInteractor> getfilterProvider,
      Provider<GetShareUrlInteractor> shareUrlInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<UploadActivityInteractor> uploadActivityInteractorProvider,
      Provider<UploadRouteInteractor> uploadRouteInteractorProvider,
      Provider<GetFileDataInteractor> getFileDataInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<GetLastKnownConnectionInteractor> getLastKnownConnectionInteractorProvider,
      Provider<GetSeeMeStatusInteractor> getSeeMeStatusInteractorProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<Logger> loggerProvider, Provider<TwoNavAnalytics> analyticsProvider) {
    return new DashboardViewModel_Factory(navigationProvider, dashboardInteractorProvider, getfilterProvider, shareUrlInteractorProvider, getDeviceInteractorProvider, uploadActivityInteractorProvider, uploadRouteInteractorProvider, getFileDataInteractorProvider, localizedStringsProvider, getLastKnownConnectionInteractorProvider, getSeeMeStatusInteractorProvider, sendFileOverBTInteractorProvider, loggerProvider, analyticsProvider);
  }

  /**
   * Takes already-resolved objects instead of providers, so code that holds the dependencies can
   * build the view model without going through Provider.get(). The parameter order must stay in
   * step with the DashboardViewModel constructor and with the order used in get().
   */
  public static DashboardViewModel newInstance(Navigation navigation,
      GetInteractor<Dashboard> dashboardInteractor, FilterInteractor getfilter,
      GetShareUrlInteractor shareUrlInteractor, GetDeviceBondedInteractor getDeviceInteractor,
      UploadActivityInteractor uploadActivityInteractor,
      UploadRouteInteractor uploadRouteInteractor, GetFileDataInteractor getFileDataInteractor,
      LocalizedStrings localizedStrings,
      GetLastKnownConnectionInteractor getLastKnownConnectionInteractor,
      GetSeeMeStatusInteractor getSeeMeStatusInteractor,
      SendFileOverBTInteractor sendFileOverBTInteractor, Logger logger,
      TwoNavAnalytics analytics) {
    // Passes the arguments through unchecked, so any null given here reaches the
    // DashboardViewModel constructor as null.
    return new DashboardViewModel(navigation, dashboardInteractor, getfilter, shareUrlInteractor, getDeviceInteractor, uploadActivityInteractor, uploadRouteInteractor, getFileDataInteractor, localizedStrings, getLastKnownConnectionInteractor, getSeeMeStatusInteractor, sendFileOverBTInteractor, logger, analytics);
  }
}
