/*
 * Supplies GetFileDataInteractor objects to Dagger by resolving three Providers (a download
 * interactor, a DeleteInteractor and a CoroutineScope) and passing them to the constructor in that
 * order. The fields are final and set only in the constructor, so the Providers a factory wraps
 * never change after create().
 */
package com.calvitec.link.main.features.track.interactor;

import com.calvitec.link.main.features.files.DownloadFileInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GetFileDataInteractor_Factory implements Factory<GetFileDataInteractor> {
  private final Provider<DownloadFileInteractor> downloadFileInteractorProvider;

  private final Provider<DeleteInteractor> deleteFileInteractorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public GetFileDataInteractor_Factory(
      Provider<DownloadFileInteractor> downloadFileInteractorProvider,
      Provider<DeleteInteractor> deleteFileInteractorProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.downloadFileInteractorProvider = downloadFileInteractorProvider;
    this.deleteFileInteractorProvider = deleteFileInteractorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GetFileDataInteractor get() {
    // Resolves download, delete and scope in that order and calls new on every get(), so nothing
    // is cached here; any reuse comes only from the Providers' own bindings.
    return newInstance(downloadFileInteractorProvider.get(), deleteFileInteractorProvider.get(), scopeProvider.get());
  }

  public static GetFileDataInteractor_Factory create(
      Provider<DownloadFileInteractor> downloadFileInteractorProvider,
      Provider<DeleteInteractor> deleteFileInteractorProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new GetFileDataInteractor_Factory(downloadFileInteractorProvider, deleteFileInteractorProvider, scopeProvider);
  }

  public static GetFileDataInteractor newInstance(DownloadFileInteractor downloadFileInteractor,
      DeleteInteractor deleteFileInteractor, CoroutineScope scope) {
    return new GetFileDataInteractor(downloadFileInteractor, deleteFileInteractor, scope);
  }
}
