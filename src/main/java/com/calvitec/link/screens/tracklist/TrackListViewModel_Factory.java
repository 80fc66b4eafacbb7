/*
 * Builds TrackListViewModel instances for Dagger from nineteen providers. Those providers cover
 * navigation, listing, uploading and deleting activities and routes, file download, sharing,
 * filtering, directory and file data, bonded-device lookup, Bluetooth file sending, refresh state,
 * logging and analytics. The constructor and create only store the providers. get resolves all of
 * them in parameter order and passes the values to newInstance, which calls the view model's
 * constructor. Callers that already hold the values can call newInstance directly and bypass the
 * providers.
 */
package com.calvitec.link.screens.tracklist;

import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.features.files.DownloadFileInteractor;
import com.calvitec.link.main.features.files.interactor.FilterInteractor;
import com.calvitec.link.main.features.refreshscreen.interactor.IsScreenPendingRefreshInteractor;
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor;
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor;
import com.calvitec.link.main.features.track.interactor.GetDirectoryContentInteractor;
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor;
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor;
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor;
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor;
import com.calvitec.link.main.features.track.model.Activity;
import com.calvitec.link.main.features.track.model.Route;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.SendFileOverBTInteractor;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

/**
 * Implements Factory, so every get call builds a new view model; no instance is cached in this
 * class.
 */
public final class TrackListViewModel_Factory implements Factory<TrackListViewModel> {
  /**
   * Each field holds a provider rather than a value, so a dependency is looked up only when get
   * runs, and again on every later call.
   */
  private final Provider<Navigation> navigationProvider;

  /**
   * Activities and routes share the GetAllInteractor type and differ only in the type argument;
   * that argument is what keeps the two bindings and the two positional parameters apart.
   */
  private final Provider<GetAllInteractor<Activity>> getActivitiesInteractorProvider;

  private final Provider<GetAllInteractor<Route>> getRoutesInteractorProvider;

  private final Provider<UploadActivityInteractor> uploadActivityInteractorProvider;

  private final Provider<UploadRouteInteractor> uploadRouteInteractorProvider;

  private final Provider<DeleteRouteInteractor> deleteRouteInteractorProvider;

  private final Provider<DeleteActivityInteractor> deleteActivityInteractorProvider;

  private final Provider<DownloadFileInteractor> getFileInteractorProvider;

  private final Provider<GetShareUrlInteractor> shareUrlInteractorProvider;

  private final Provider<FilterInteractor> getFilterProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  private final Provider<GetDirectoryContentInteractor> getDirectoriesInteractorProvider;

  private final Provider<GetFileDataInteractor> getFileDataInteractorProvider;

  private final Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider;

  /**
   * Removal of files goes through this generic delete interactor, while activities and routes have
   * their own delete interactors above.
   */
  private final Provider<DeleteInteractor> deleteFileInteractorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider;

  private final Provider<IsScreenPendingRefreshInteractor> isScreenPendingRefreshInteractorProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  /**
   * All nineteen parameter types are distinct, the two GetAllInteractor ones through their type
   * arguments, so passing two arguments in swapped positions fails to compile instead of wiring
   * the wrong dependency.
   */
  public TrackListViewModel_Factory(Provider<Navigation> navigationProvider,
      Provider<GetAllInteractor<Activity>> getActivitiesInteractorProvider,
      Provider<GetAllInteractor<Route>> getRoutesInteractorProvider,
      Provider<UploadActivityInteractor> uploadActivityInteractorProvider,
      Provider<UploadRouteInteractor> uploadRouteInteractorProvider,
      Provider<DeleteRouteInteractor> deleteRouteInteractorProvider,
      Provider<DeleteActivityInteractor> deleteActivityInteractorProvider,
      Provider<DownloadFileInteractor> getFileInteractorProvider,
      Provider<GetShareUrlInteractor> shareUrlInteractorProvider,
      Provider<FilterInteractor> getFilterProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<GetDirectoryContentInteractor> getDirectoriesInteractorProvider,
      Provider<GetFileDataInteractor> getFileDataInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<DeleteInteractor> deleteFileInteractorProvider, Provider<Logger> loggerProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<IsScreenPendingRefreshInteractor> isScreenPendingRefreshInteractorProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    // Only assignments happen here; no provider is asked for a value, so building the factory is
    // cheap and cannot fail because a dependency is unavailable.
    this.navigationProvider = navigationProvider;
    this.getActivitiesInteractorProvider = getActivitiesInteractorProvider;
    this.getRoutesInteractorProvider = getRoutesInteractorProvider;
    this.uploadActivityInteractorProvider = uploadActivityInteractorProvider;
    this.uploadRouteInteractorProvider = uploadRouteInteractorProvider;
    this.deleteRouteInteractorProvider = deleteRouteInteractorProvider;
    this.deleteActivityInteractorProvider = deleteActivityInteractorProvider;
    this.getFileInteractorProvider = getFileInteractorProvider;
    this.shareUrlInteractorProvider = shareUrlInteractorProvider;
    this.getFilterProvider = getFilterProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.getDirectoriesInteractorProvider = getDirectoriesInteractorProvider;
    this.getFileDataInteractorProvider = getFileDataInteractorProvider;
    this.getDeviceInteractorProvider = getDeviceInteractorProvider;
    this.deleteFileInteractorProvider = deleteFileInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.sendFileOverBTInteractorProvider = sendFileOverBTInteractorProvider;
    this.isScreenPendingRefreshInteractorProvider = isScreenPendingRefreshInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in declaration order,
   * from navigation to analytics, before the constructor runs. If any provider throws, the later
   * ones are not called and no view model is created. Each call returns a new TrackListViewModel,
   * even where the providers hand back shared objects.
   */
  @Override
  public TrackListViewModel get() {
    return newInstance(navigationProvider.get(), getActivitiesInteractorProvider.get(), getRoutesInteractorProvider.get(), uploadActivityInteractorProvider.get(), uploadRouteInteractorProvider.get(), deleteRouteInteractorProvider.get(), deleteActivityInteractorProvider.get(), getFileInteractorProvider.get(), shareUrlInteractorProvider.get(), getFilterProvider.get(), localizedStringsProvider.get(), getDirectoriesInteractorProvider.get(), getFileDataInteractorProvider.get(), getDeviceInteractorProvider.get(), deleteFileInteractorProvider.get(), loggerProvider.get(), sendFileOverBTInteractorProvider.get(), isScreenPendingRefreshInteractorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static shorthand for the constructor; it takes the same nineteen providers in the same order
   * and returns a factory that has not resolved any of them yet.
   */
  public static TrackListViewModel_Factory create(Provider<Navigation> navigationProvider,
      Provider<GetAllInteractor<Activity>> getActivitiesInteractorProvider,
      Provider<GetAllInteractor<Route>> getRoutesInteractorProvider,
      Provider<UploadActivityInteractor> uploadActivityInteractorProvider,
      Provider<UploadRouteInteractor> uploadRouteInteractorProvider,
      Provider<DeleteRouteInteractor> deleteRouteInteractorProvider,
      Provider<DeleteActivityInteractor> deleteActivityInteractorProvider,
      Provider<DownloadFileInteractor> getFileInteractorProvider,
      Provider<GetShareUrlInteractor> shareUrlInteractorProvider,
      Provider<FilterInteractor> getFilterProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<GetDirectoryContentInteractor> getDirectoriesInteractorProvider,
      Provider<GetFileDataInteractor> getFileDataInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<DeleteInteractor> deleteFileInteractorProvider, Provider<Logger> loggerProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<IsScreenPendingRefreshInteractor> isScreenPendingRefreshInteractorProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    return new TrackListViewModel_Factory(navigationProvider, getActivitiesInteractorProvider, getRoutesInteractorProvider, uploadActivityInteractorProvider, uploadRouteInteractorProvider, deleteRouteInteractorProvider, deleteActivityInteractorProvider, getFileInteractorProvider, shareUrlInteractorProvider, getFilterProvider, localizedStringsProvider, getDirectoriesInteractorProvider, getFileDataInteractorProvider, getDeviceInteractorProvider, deleteFileInteractorProvider, loggerProvider, sendFileOverBTInteractorProvider, isScreenPendingRefreshInteractorProvider, analyticsProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved; get
   * uses it too, so both paths construct the view model the same way.
   */
  public static TrackListViewModel newInstance(Navigation navigation,
      GetAllInteractor<Activity> getActivitiesInteractor,
      GetAllInteractor<Route> getRoutesInteractor,
      UploadActivityInteractor uploadActivityInteractor,
      UploadRouteInteractor uploadRouteInteractor, DeleteRouteInteractor deleteRouteInteractor,
      DeleteActivityInteractor deleteActivityInteractor,
      DownloadFileInteractor getFileInteractor, GetShareUrlInteractor shareUrlInteractor,
      FilterInteractor getFilter, LocalizedStrings localizedStrings,
      GetDirectoryContentInteractor getDirectoriesInteractor,
      GetFileDataInteractor getFileDataInteractor,
      GetDeviceBondedInteractor getDeviceInteractor, DeleteInteractor deleteFileInteractor,
      Logger logger, SendFileOverBTInteractor sendFileOverBTInteractor,
      IsScreenPendingRefreshInteractor isScreenPendingRefreshInteractor,
      TwoNavAnalytics analytics) {
    // Arguments are positional and mirror the view model's constructor; a change to that
    // constructor's parameter list must be repeated here, in get, in create and in the fields and
    // constructor of this class.
    return new TrackListViewModel(navigation, getActivitiesInteractor, getRoutesInteractor, uploadActivityInteractor, uploadRouteInteractor, deleteRouteInteractor, deleteActivityInteractor, getFileInteractor, shareUrlInteractor, getFilter, localizedStrings, getDirectoriesInteractor, getFileDataInteractor, getDeviceInteractor, deleteFileInteractor, logger, sendFileOverBTInteractor, isScreenPendingRefreshInteractor, analytics);
  }
}
