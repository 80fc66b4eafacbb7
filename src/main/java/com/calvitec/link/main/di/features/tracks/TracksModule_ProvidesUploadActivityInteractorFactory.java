/*
 * Supplies an UploadActivityInteractor that TracksModule builds from four inputs: a
 * TrackCacheRepository<TrackEntity>, a TrackUploadRepository, a TrackEntityToActivityMapper and a
 * CoroutineScope. create() stores the module and the four providers, and get() resolves all four
 * on each call. The static providesUploadActivityInteractor then hands them to the module and
 * rejects null. The cache repository has the type TracksModule_ProvidesRoutesRepositoryFactory
 * produces, and the mapper type matches the one the activities factory uses.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor;
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper;
import com.calvitec.link.main.features.track.repository.TrackUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TracksModule_ProvidesUploadActivityInteractorFactory implements Factory<UploadActivityInteractor> {
  private final TracksModule module;

  private final Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider;

  /**
   * This repository is separate from the cache repository, and both reach the module.
   */
  private final Provider<TrackUploadRepository> repositoryProvider;

  private final Provider<TrackEntityToActivityMapper> mapperProvider;

  /**
   * The scope is handed to the module with the other inputs; this class never launches work in it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TracksModule_ProvidesUploadActivityInteractorFactory(TracksModule module,
      Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
      Provider<TrackUploadRepository> repositoryProvider,
      Provider<TrackEntityToActivityMapper> mapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UploadActivityInteractor get() {
    // Providers are queried in field order, cache repository first and scope last, matching the
    // static method's parameters.
    return providesUploadActivityInteractor(module, cacheRepositoryProvider.get(), repositoryProvider.get(), mapperProvider.get(), coroutineScopeProvider.get());
  }

  public static TracksModule_ProvidesUploadActivityInteractorFactory create(TracksModule module,
      Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
      Provider<TrackUploadRepository> repositoryProvider,
      Provider<TrackEntityToActivityMapper> mapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TracksModule_ProvidesUploadActivityInteractorFactory(module, cacheRepositoryProvider, repositoryProvider, mapperProvider, coroutineScopeProvider);
  }

  public static UploadActivityInteractor providesUploadActivityInteractor(TracksModule module,
      TrackCacheRepository<TrackEntity> cacheRepository, TrackUploadRepository repository,
      TrackEntityToActivityMapper mapper, CoroutineScope coroutineScope) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.providesUploadActivityInteractor(cacheRepository, repository, mapper, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
