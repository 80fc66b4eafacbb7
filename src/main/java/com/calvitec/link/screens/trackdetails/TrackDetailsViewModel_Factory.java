/*
 * Builds TrackDetailsViewModel instances from seventeen providers. They cover the interactors the
 * screen uses plus navigation, logging, analytics and localized strings. The constructor and
 * create only store the providers. get() reads all seventeen and passes the values by position to
 * newInstance, which calls the view model constructor in the same order. Because parameters are
 * matched by position, the order in get(), newInstance and the constructor call has to agree, and
 * the compiler catches a slip only when the swapped types differ.
 */
package com.calvitec.link.screens.trackdetails;

import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.features.files.DownloadFileInteractor;
import com.calvitec.link.main.features.refreshscreen.interactor.SetScreenPendingRefreshInteractor;
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor;
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor;
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor;
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor;
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor;
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor;
import com.calvitec.link.main.features.track.model.DefaultTrackDetail;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.SendFileOverBTInteractor;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class TrackDetailsViewModel_Factory implements Factory<TrackDetailsViewModel> {
  /**
   * This provider and the next one share the type GetInteractor over DefaultTrackDetail, one named
   * for routes and one for activities. Passing them in swapped order would still compile, so their
   * positions in get() and newInstance must be kept in step by hand.
   */
  private final Provider<GetInteractor<DefaultTrackDetail>> getRouteDetailInteractorProvider;

  private final Provider<GetInteractor<DefaultTrackDetail>> getActivityDetailInteractorProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  private final Provider<UploadRouteInteractor> uploadRouteInteractorProvider;

  private final Provider<UploadActivityInteractor> uploadActivityInteractorProvider;

  private final Provider<DeleteRouteInteractor> deleteRouteInteractorProvider;

  private final Provider<DeleteActivityInteractor> deleteActivityInteractorProvider;

  /**
   * This provider yields a DownloadFileInteractor and is passed as the eighth argument, right
   * after the delete activity interactor.
   */
  private final Provider<DownloadFileInteractor> getFileInteractorProvider;

  private final Provider<GetShareUrlInteractor> getShareUrlInteractorProvider;

  private final Provider<GetFileDataInteractor> getFileDataInteractorProvider;

  /**
   * The interactor from this provider is passed eleventh, between the file data interactor and the
   * device interactor.
   */
  private final Provider<DeleteInteractor> deleteFileInteractorProvider;

  /**
   * Typed GetDeviceBondedInteractor and passed in twelfth position, just before navigation.
   */
  private final Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Together with the next two providers, this one fills the last three argument positions:
   * fifteen, sixteen and seventeen.
   */
  private final Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider;

  private final Provider<SetScreenPendingRefreshInteractor> setScreenPendingRefreshInteractorProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  public TrackDetailsViewModel_Factory(
      Provider<GetInteractor<DefaultTrackDetail>> getRouteDetailInteractorProvider,
      Provider<GetInteractor<DefaultTrackDetail>> getActivityDetailInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<UploadRouteInteractor> uploadRouteInteractorProvider,
      Provider<UploadActivityInteractor> uploadActivityInteractorProvider,
      Provider<DeleteRouteInteractor> deleteRouteInteractorProvider,
      Provider<DeleteActivityInteractor> deleteActivityInteractorProvider,
      Provider<DownloadFileInteractor> getFileInteractorProvider,
      Provider<GetShareUrlInteractor> getShareUrlInteractorProvider,
      Provider<GetFileDataInteractor> getFileDataInteractorProvider,
      Provider<DeleteInteractor> deleteFileInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<Navigation> navigationProvider, Provider<Logger> loggerProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<SetScreenPendingRefreshInteractor> setScreenPendingRefreshInteractorProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    // The constructor only assigns the providers and resolves nothing yet. A null or failing
    // provider is therefore noticed only once get() runs.
    this.getRouteDetailInteractorProvider = getRouteDetailInteractorProvider;
    this.getActivityDetailInteractorProvider = getActivityDetailInteractorProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.uploadRouteInteractorProvider = uploadRouteInteractorProvider;
    this.uploadActivityInteractorProvider = uploadActivityInteractorProvider;
    this.deleteRouteInteractorProvider = deleteRouteInteractorProvider;
    this.deleteActivityInteractorProvider = deleteActivityInteractorProvider;
    this.getFileInteractorProvider = getFileInteractorProvider;
    this.getShareUrlInteractorProvider = getShareUrlInteractorProvider;
    this.getFileDataInteractorProvider = getFileDataInteractorProvider;
    this.deleteFileInteractorProvider = deleteFileInteractorProvider;
    this.getDeviceInteractorProvider = getDeviceInteractorProvider;
    this.navigationProvider = navigationProvider;
    this.loggerProvider = loggerProvider;
    this.sendFileOverBTInteractorProvider = sendFileOverBTInteractorProvider;
    this.setScreenPendingRefreshInteractorProvider = setScreenPendingRefreshInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TrackDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in declaration order, from
    // route detail to analytics. If any get() throws, the later providers are not read and no view
    // model is made. Each successful call yields a new TrackDetailsViewModel, while whether its
    // dependencies are new or shared depends on each provider's binding.
    return newInstance(getRouteDetailInteractorProvider.get(), getActivityDetailInteractorProvider.get(), localizedStringsProvider.get(), uploadRouteInteractorProvider.get(), uploadActivityInteractorProvider.get(), deleteRouteInteractorProvider.get(), deleteActivityInteractorProvider.get(), getFileInteractorProvider.get(), getShareUrlInteractorProvider.get(), getFileDataInteractorProvider.get(), deleteFileInteractorProvider.get(), getDeviceInteractorProvider.get(), navigationProvider.get(), loggerProvider.get(), sendFileOverBTInteractorProvider.get(), setScreenPendingRefreshInteractorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the seventeen providers in the same order and
   * returning a new factory holding them.
   */
  public static TrackDetailsViewModel_Factory create(
      Provider<GetInteractor<DefaultTrackDetail>> getRouteDetailInteractorProvider,
      Provider<GetInteractor<DefaultTrackDetail>> getActivityDetailInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<UploadRouteInteractor> uploadRouteInteractorProvider,
      Provider<UploadActivityInteractor> uploadActivityInteractorProvider,
      Provider<DeleteRouteInteractor> deleteRouteInteractorProvider,
      Provider<DeleteActivityInteractor> deleteActivityInteractorProvider,
      Provider<DownloadFileInteractor> getFileInteractorProvider,
      Provider<GetShareUrlInteractor> getShareUrlInteractorProvider,
      Provider<GetFileDataInteractor> getFileDataInteractorProvider,
      Provider<DeleteInteractor> deleteFileInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<Navigation> navigationProvider, Provider<Logger> loggerProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<SetScreenPendingRefreshInteractor> setScreenPendingRefreshInteractorProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    return new TrackDetailsViewModel_Factory(getRouteDetailInteractorProvider, getActivityDetailInteractorProvider, localizedStringsProvider, uploadRouteInteractorProvider, uploadActivityInteractorProvider, deleteRouteInteractorProvider, deleteActivityInteractorProvider, getFileInteractorProvider, getShareUrlInteractorProvider, getFileDataInteractorProvider, deleteFileInteractorProvider, getDeviceInteractorProvider, navigationProvider, loggerProvider, sendFileOverBTInteractorProvider, setScreenPendingRefreshInteractorProvider, analyticsProvider);
  }

  /**
   * Builds the view model straight from resolved values when a caller already holds every
   * dependency. For example, passing the activity detail interactor first would compile and hand
   * it to the constructor's first parameter, where the route detail interactor belongs.
   */
  public static TrackDetailsViewModel newInstance(
      GetInteractor<DefaultTrackDetail> getRouteDetailInteractor,
      GetInteractor<DefaultTrackDetail> getActivityDetailInteractor,
      LocalizedStrings localizedStrings, UploadRouteInteractor uploadRouteInteractor,
      UploadActivityInteractor uploadActivityInteractor,
      DeleteRouteInteractor deleteRouteInteractor,
      DeleteActivityInteractor deleteActivityInteractor,
      DownloadFileInteractor getFileInteractor, GetShareUrlInteractor getShareUrlInteractor,
      GetFileDataInteractor getFileDataInteractor, DeleteInteractor deleteFileInteractor,
      GetDeviceBondedInteractor getDeviceInteractor, Navigation navigation, Logger logger,
      SendFileOverBTInteractor sendFileOverBTInteractor,
      SetScreenPendingRefreshInteractor setScreenPendingRefreshInteractor,
      TwoNavAnalytics analytics) {
    // The arguments go to the constructor in exactly the order received and with no checks here,
    // so a null value reaches the view model as it is.
    return new TrackDetailsViewModel(getRouteDetailInteractor, getActivityDetailInteractor, localizedStrings, uploadRouteInteractor, uploadActivityInteractor, deleteRouteInteractor, deleteActivityInteractor, getFileInteractor, getShareUrlInteractor, getFileDataInteractor, deleteFileInteractor, getDeviceInteractor, navigation, logger, sendFileOverBTInteractor, setScreenPendingRefreshInteractor, analytics);
  }
}
