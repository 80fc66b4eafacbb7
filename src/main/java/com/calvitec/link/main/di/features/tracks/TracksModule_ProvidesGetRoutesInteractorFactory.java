/*
 * Supplies a GetAllInteractor<Route> that TracksModule builds from a TrackerEntityToRouteMapper
 * and a TrackCacheRepository<TrackEntity>, the same repository type the activities and route
 * detail factories take. Control runs through create() once and then get() per request. get()
 * resolves the mapper and then the repository and hands both to the static
 * providesGetRoutesInteractor for the module call and the null check.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper;
import com.calvitec.link.main.features.track.model.Route;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesGetRoutesInteractorFactory implements Factory<GetAllInteractor<Route>> {
  private final TracksModule module;

  private final Provider<TrackerEntityToRouteMapper> mapperProvider;

  private final Provider<TrackCacheRepository<TrackEntity>> repositoryProvider;

  public TracksModule_ProvidesGetRoutesInteractorFactory(TracksModule module,
      Provider<TrackerEntityToRouteMapper> mapperProvider,
      Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllInteractor<Route> get() {
    // Nothing is cached here: each call goes back to both providers and to the module.
    return providesGetRoutesInteractor(module, mapperProvider.get(), repositoryProvider.get());
  }

  public static TracksModule_ProvidesGetRoutesInteractorFactory create(TracksModule module,
      Provider<TrackerEntityToRouteMapper> mapperProvider,
      Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
    return new TracksModule_ProvidesGetRoutesInteractorFactory(module, mapperProvider, repositoryProvider);
  }

  public static GetAllInteractor<Route> providesGetRoutesInteractor(TracksModule module,
      TrackerEntityToRouteMapper mapper, TrackCacheRepository<TrackEntity> repository) {
    // A null from providesGetRoutesInteractor stops injection with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providesGetRoutesInteractor(mapper, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
