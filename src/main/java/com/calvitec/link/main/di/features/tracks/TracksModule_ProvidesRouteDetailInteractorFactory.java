/*
 * Supplies a GetInteractor<DefaultTrackDetail> that TracksModule builds from a
 * TrackEntitytoTrackDetailMapper and a TrackCacheRepository<TrackEntity>. get() resolves the
 * mapper and then the repository and passes both to the static providesRouteDetailInteractor,
 * which calls the module and throws on null. The repository input has the same type as the one
 * given to the activities, routes and upload activity factories.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.mapper.TrackEntitytoTrackDetailMapper;
import com.calvitec.link.main.features.track.model.DefaultTrackDetail;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesRouteDetailInteractorFactory implements Factory<GetInteractor<DefaultTrackDetail>> {
  private final TracksModule module;

  private final Provider<TrackEntitytoTrackDetailMapper> mapperProvider;

  private final Provider<TrackCacheRepository<TrackEntity>> repositoryProvider;

  public TracksModule_ProvidesRouteDetailInteractorFactory(TracksModule module,
      Provider<TrackEntitytoTrackDetailMapper> mapperProvider,
      Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInteractor<DefaultTrackDetail> get() {
    // Every call goes back to both providers and to the module, so this factory holds no instance
    // of its own.
    return providesRouteDetailInteractor(module, mapperProvider.get(), repositoryProvider.get());
  }

  public static TracksModule_ProvidesRouteDetailInteractorFactory create(TracksModule module,
      Provider<TrackEntitytoTrackDetailMapper> mapperProvider,
      Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
    return new TracksModule_ProvidesRouteDetailInteractorFactory(module, mapperProvider, repositoryProvider);
  }

  public static GetInteractor<DefaultTrackDetail> providesRouteDetailInteractor(TracksModule module,
      TrackEntitytoTrackDetailMapper mapper, TrackCacheRepository<TrackEntity> repository) {
    // Raises a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesRouteDetailInteractor(mapper, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
