/*
 * Supplies a DeleteRouteInteractor built by TracksModule.providesDeleteRoutesInteractor from a
 * TrackCacheRepository of TrackEntity and a CoroutineScope. Construction only stores the module
 * and the two providers. get() later asks the repository provider, then the scope provider, and
 * passes the results to the static method, which calls the module and throws on a null result. The
 * wiring mirrors the activity-deletion factory, with the route method in place of the activity
 * one.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TracksModule_ProvidesDeleteRoutesInteractorFactory implements Factory<DeleteRouteInteractor> {
    private final TracksModule module;

    private final Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider;

    private final Provider<CoroutineScope> coroutineScopeProvider;

    public TracksModule_ProvidesDeleteRoutesInteractorFactory(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        this.module = module;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public DeleteRouteInteractor get() {
        // If a provider throws here, the call stops before the module is reached, so no interactor
        // is created.
        return providesDeleteRoutesInteractor(module, cacheRepositoryProvider.get(), coroutineScopeProvider.get());
    }

    public static TracksModule_ProvidesDeleteRoutesInteractorFactory create(
            TracksModule module,
            Provider<TrackCacheRepository<TrackEntity>> cacheRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        return new TracksModule_ProvidesDeleteRoutesInteractorFactory(module, cacheRepositoryProvider, coroutineScopeProvider);
    }

    public static DeleteRouteInteractor providesDeleteRoutesInteractor(
            TracksModule instance,
            TrackCacheRepository<TrackEntity> cacheRepository, CoroutineScope coroutineScope) {
        // Can be used without a factory instance when both dependencies are already at hand, and
        // the null check still applies.
        return Preconditions.checkNotNull(instance.providesDeleteRoutesInteractor(cacheRepository, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
