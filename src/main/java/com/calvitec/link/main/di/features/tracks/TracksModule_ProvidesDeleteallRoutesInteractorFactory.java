/*
 * Provides a DeleteAllInteractor from one TrackCacheRepository of TrackEntity through
 * TracksModule.providesDeleteallRoutesInteractor. It works like the activities delete-all factory:
 * get() reads the repository provider, and the static method calls the module and refuses null.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This produces the same DeleteAllInteractor type as the activities delete-all factory; the two
 * differ only in which module method they call.
 */
public final class TracksModule_ProvidesDeleteallRoutesInteractorFactory implements Factory<DeleteAllInteractor> {
    private final TracksModule module;

    private final Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider;

    public TracksModule_ProvidesDeleteallRoutesInteractorFactory(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider) {
        this.module = module;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public DeleteAllInteractor get() {
        return providesDeleteallRoutesInteractor(module, cacheRepositoryProvider.get());
    }

    public static TracksModule_ProvidesDeleteallRoutesInteractorFactory create(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider) {
        return new TracksModule_ProvidesDeleteallRoutesInteractorFactory(module, cacheRepositoryProvider);
    }

    public static DeleteAllInteractor providesDeleteallRoutesInteractor(
            TracksModule instance, TrackCacheRepository<TrackEntity> cacheRepository) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesDeleteallRoutesInteractor(cacheRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
