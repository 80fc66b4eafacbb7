/*
 * Supplies a GetAllInteractor<Activity> that TracksModule builds from a
 * TrackEntityToActivityMapper and a TrackCacheRepository<TrackEntity>. get() resolves both
 * providers, and the static providesGetActivitiesInteractor then calls the module and fails fast
 * on null. create() is the entry point that wires the providers in.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper;
import com.calvitec.link.main.features.track.model.Activity;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesGetActivitiesInteractorFactory implements Factory<GetAllInteractor<Activity>> {
  private final TracksModule module;

  private final Provider<TrackEntityToActivityMapper> mapperProvider;

  /**
   * This repository type is the one TracksModule_ProvidesRoutesRepositoryFactory produces. The
   * routes, route detail and upload activity factories also take it.
   */
  private final Provider<TrackCacheRepository<TrackEntity>> repositoryProvider;

  public TracksModule_ProvidesGetActivitiesInteractorFactory(TracksModule module,
      Provider<TrackEntityToActivityMapper> mapperProvider,
      Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllInteractor<Activity> get() {
    // The mapper is resolved before the repository, matching the parameter order of the static
    // method.
    return providesGetActivitiesInteractor(module, mapperProvider.get(), repositoryProvider.get());
  }

  public static TracksModule_ProvidesGetActivitiesInteractorFactory create(TracksModule module,
      Provider<TrackEntityToActivityMapper> mapperProvider,
      Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
    return new TracksModule_ProvidesGetActivitiesInteractorFactory(module, mapperProvider, repositoryProvider);
  }

  public static GetAllInteractor<Activity> providesGetActivitiesInteractor(TracksModule module,
      TrackEntityToActivityMapper mapper, TrackCacheRepository<TrackEntity> repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.providesGetActivitiesInteractor(mapper, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
