/*
 * Builds a DeleteActivityInteractor from a TrackCacheRepository of TrackEntity and a
 * CoroutineScope via TracksModule.providesDeleteActivitiesInteractor. Both providers are kept from
 * construction and read only inside get(), repository first and scope second. The static method
 * then calls the module and turns a null result into a NullPointerException. Its inputs match
 * those of the route-deletion factory in this package; only the module method called differs.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TracksModule_ProvidesDeleteActivitiesInteractorFactory implements Factory<DeleteActivityInteractor> {
    private final TracksModule module;

    private final Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider;

    private final Provider<CoroutineScope> coroutineScopeProvider;

    public TracksModule_ProvidesDeleteActivitiesInteractorFactory(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        this.module = module;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public DeleteActivityInteractor get() {
        // Every call resolves both providers and calls the module method again, so this factory
        // keeps no interactor between calls.
        return providesDeleteActivitiesInteractor(module, cacheRepositoryProvider.get(), coroutineScopeProvider.get());
    }

    public static TracksModule_ProvidesDeleteActivitiesInteractorFactory create(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        return new TracksModule_ProvidesDeleteActivitiesInteractorFactory(module, cacheRepositoryProvider, coroutineScopeProvider);
    }

    public static DeleteActivityInteractor providesDeleteActivitiesInteractor(
            TracksModule instance, TrackCacheRepository<TrackEntity> cacheRepository,
            CoroutineScope coroutineScope) {
        // A caller that already holds both instances can use this directly, bypassing the
        // providers but keeping the null check.
        return Preconditions.checkNotNull(instance.providesDeleteActivitiesInteractor(cacheRepository, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
