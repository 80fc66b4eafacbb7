/*
 * Provides a DeleteAllInteractor by passing a single TrackCacheRepository of TrackEntity to
 * TracksModule.providesDeleteallActivitiesInteractor. get() resolves the repository provider and
 * forwards it with the module to the static method. That method throws a NullPointerException if
 * the module returns null.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesDeleteallActivitiesInteractorFactory implements Factory<DeleteAllInteractor> {
    private final TracksModule module;

    private final Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider;

    public TracksModule_ProvidesDeleteallActivitiesInteractorFactory(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider) {
        this.module = module;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public DeleteAllInteractor get() {
        // Only the repository is needed here, unlike the single-item deletion factories, which
        // also take a CoroutineScope.
        return providesDeleteallActivitiesInteractor(module, cacheRepositoryProvider.get());
    }

    public static TracksModule_ProvidesDeleteallActivitiesInteractorFactory create(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider) {
        return new TracksModule_ProvidesDeleteallActivitiesInteractorFactory(module, cacheRepositoryProvider);
    }

    public static DeleteAllInteractor providesDeleteallActivitiesInteractor(
            TracksModule instance, TrackCacheRepository<TrackEntity> cacheRepository) {
        // A null from the module is never returned; it is rejected here with this message.
        return Preconditions.checkNotNull(instance.providesDeleteallActivitiesInteractor(cacheRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
