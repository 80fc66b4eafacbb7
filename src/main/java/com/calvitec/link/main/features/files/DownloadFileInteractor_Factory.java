/*
 * Creates a DownloadFileInteractor from four GetInteractor dependencies: one yields a
 * DownloadTrackUrl, one yields a File, and two yield DefaultTrackDetail. get() resolves all four
 * from their providers at call time and passes them to the constructor. newInstance takes ready
 * instances in the same order.
 */
package com.calvitec.link.main.features.files;

import com.calvitec.link.main.features.track.model.DefaultTrackDetail;
import com.calvitec.link.main.features.track.model.DownloadTrackUrl;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class DownloadFileInteractor_Factory implements Factory<DownloadFileInteractor> {
  private final Provider<GetInteractor<DownloadTrackUrl>> getDownloadFileUrlProvider;

  private final Provider<GetInteractor<File>> getFileInteractorProvider;

  /**
   * This field and the next share the type GetInteractor<DefaultTrackDetail>, so only their
   * position in the constructor call keeps the route-detail and activity-detail interactors apart.
   * Swapping them would still compile.
   */
  private final Provider<GetInteractor<DefaultTrackDetail>> getRouteDetailInteractorProvider;

  private final Provider<GetInteractor<DefaultTrackDetail>> getActivityDetailInteractorProvider;

  public DownloadFileInteractor_Factory(
      Provider<GetInteractor<DownloadTrackUrl>> getDownloadFileUrlProvider,
      Provider<GetInteractor<File>> getFileInteractorProvider,
      Provider<GetInteractor<DefaultTrackDetail>> getRouteDetailInteractorProvider,
      Provider<GetInteractor<DefaultTrackDetail>> getActivityDetailInteractorProvider) {
    this.getDownloadFileUrlProvider = getDownloadFileUrlProvider;
    this.getFileInteractorProvider = getFileInteractorProvider;
    this.getRouteDetailInteractorProvider = getRouteDetailInteractorProvider;
    this.getActivityDetailInteractorProvider = getActivityDetailInteractorProvider;
  }

  @Override
  public DownloadFileInteractor get() {
    // Arguments follow the constructor's order: download URL, file, route detail, then activity
    // detail.
    return new DownloadFileInteractor(getDownloadFileUrlProvider.get(), getFileInteractorProvider.get(), getRouteDetailInteractorProvider.get(), getActivityDetailInteractorProvider.get());
  }

  public static DownloadFileInteractor_Factory create(
      Provider<GetInteractor<DownloadTrackUrl>> getDownloadFileUrlProvider,
      Provider<GetInteractor<File>> getFileInteractorProvider,
      Provider<GetInteractor<DefaultTrackDetail>> getRouteDetailInteractorProvider,
      Provider<GetInteractor<DefaultTrackDetail>> getActivityDetailInteractorProvider) {
    return new DownloadFileInteractor_Factory(getDownloadFileUrlProvider, getFileInteractorProvider, getRouteDetailInteractorProvider, getActivityDetailInteractorProvider);
  }

  /**
   * This uses the same argument order as get(). The compiler cannot catch a caller that swaps the
   * two DefaultTrackDetail parameters.
   */
  public static DownloadFileInteractor newInstance(
      GetInteractor<DownloadTrackUrl> getDownloadFileUrl, GetInteractor<File> getFileInteractor,
      GetInteractor<DefaultTrackDetail> getRouteDetailInteractor,
      GetInteractor<DefaultTrackDetail> getActivityDetailInteractor) {
    return new DownloadFileInteractor(getDownloadFileUrl, getFileInteractor, getRouteDetailInteractor, getActivityDetailInteractor);
  }
}
