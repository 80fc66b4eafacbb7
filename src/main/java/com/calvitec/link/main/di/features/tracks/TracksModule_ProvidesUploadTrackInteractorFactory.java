/*
 * Produces a PutInteractor<DefaultTrackDetail> from a TrackUploadRepository. get() fetches the
 * repository from its provider and passes it, with the module, to the static
 * providesUploadTrackInteractor, which delegates to TracksModule and rejects a null result.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.model.DefaultTrackDetail;
import com.calvitec.link.main.features.track.repository.TrackUploadRepository;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesUploadTrackInteractorFactory implements Factory<PutInteractor<DefaultTrackDetail>> {
  private final TracksModule module;

  private final Provider<TrackUploadRepository> repositoryProvider;

  public TracksModule_ProvidesUploadTrackInteractorFactory(TracksModule module,
      Provider<TrackUploadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PutInteractor<DefaultTrackDetail> get() {
    // No instance is held between calls, so each get() asks the repository provider and the module
    // again.
    return providesUploadTrackInteractor(module, repositoryProvider.get());
  }

  /**
   * Only stores the provider; it is not called here.
   */
  public static TracksModule_ProvidesUploadTrackInteractorFactory create(TracksModule module,
      Provider<TrackUploadRepository> repositoryProvider) {
    return new TracksModule_ProvidesUploadTrackInteractorFactory(module, repositoryProvider);
  }

  public static PutInteractor<DefaultTrackDetail> providesUploadTrackInteractor(
      TracksModule module, TrackUploadRepository repository) {
    return Preconditions.checkNotNull(module.providesUploadTrackInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
