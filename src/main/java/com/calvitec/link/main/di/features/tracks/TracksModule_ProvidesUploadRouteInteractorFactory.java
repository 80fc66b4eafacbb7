/*
 * Supplies an UploadRouteInteractor on request. It pulls a track cache repository, a track upload
 * repository, a mapper and a coroutine scope from their providers and hands all four to
 * TracksModule.providesUploadRouteInteractor. The providers are stored at construction and only
 * resolved inside get(), so the dependencies are looked up when an interactor is asked for, not
 * when the factory is built. A null result from the module method becomes a NullPointerException
 * rather than being returned.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor;
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper;
import com.calvitec.link.main.features.track.repository.TrackUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TracksModule_ProvidesUploadRouteInteractorFactory implements Factory<UploadRouteInteractor> {
  private final TracksModule module;

  private final Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider;

  private final Provider<TrackUploadRepository> repositoryProvider;

  private final Provider<TrackerEntityToRouteMapper> mapperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TracksModule_ProvidesUploadRouteInteractorFactory(TracksModule module,
      Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
      Provider<TrackUploadRepository> repositoryProvider,
      Provider<TrackerEntityToRouteMapper> mapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UploadRouteInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: cache
    // repository, upload repository, mapper, scope. Nothing is cached here, so a second get()
    // repeats all four lookups and the module call.
    return providesUploadRouteInteractor(module, cacheRepositoryProvider.get(), repositoryProvider.get(), mapperProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Only forwards to the constructor; none of the providers is called at this point.
   */
  public static TracksModule_ProvidesUploadRouteInteractorFactory create(TracksModule module,
      Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
      Provider<TrackUploadRepository> repositoryProvider,
      Provider<TrackerEntityToRouteMapper> mapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TracksModule_ProvidesUploadRouteInteractorFactory(module, cacheRepositoryProvider, repositoryProvider, mapperProvider, coroutineScopeProvider);
  }

  /**
   * Works on ready-made instances, so a caller can build the interactor without wrapping its
   * arguments in providers. get() also routes through here, so both paths share the null check.
   */
  public static UploadRouteInteractor providesUploadRouteInteractor(TracksModule module,
      TrackCacheRepository<TrackEntity> cacheRepository, TrackUploadRepository repository,
      TrackerEntityToRouteMapper mapper, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNull(module.providesUploadRouteInteractor(cacheRepository, repository, mapper, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
