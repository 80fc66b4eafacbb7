/*
 * Turns a TrackEntitytoTrackDetailMapper and a TrackCacheRepository of TrackEntity into a
 * GetInteractor of DefaultTrackDetail through TracksModule.providesActivityDetailInteractor. get()
 * draws the mapper, then the repository, from their providers and passes them with the module to
 * the static method, which checks the result for null. The factory holds no state beyond the
 * module and the two providers, all fixed at construction.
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

public final class TracksModule_ProvidesActivityDetailInteractorFactory implements Factory<GetInteractor<DefaultTrackDetail>> {
    private final TracksModule module;

    private final Provider<TrackEntitytoTrackDetailMapper> mapperProvider;

    /**
     * This uses the same TrackCacheRepository of TrackEntity type that several other factories in
     * this package take, so the component's binding for that type also feeds this interactor.
     */
    private final Provider<TrackCacheRepository<TrackEntity>> repositoryProvider;

    public TracksModule_ProvidesActivityDetailInteractorFactory(
            TracksModule module,
            Provider<TrackEntitytoTrackDetailMapper> mapperProvider,
            Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetInteractor<DefaultTrackDetail> get() {
        return providesActivityDetailInteractor(module, mapperProvider.get(), repositoryProvider.get());
    }

    public static TracksModule_ProvidesActivityDetailInteractorFactory create(
            TracksModule module,
            Provider<TrackEntitytoTrackDetailMapper> mapperProvider,
            Provider<TrackCacheRepository<TrackEntity>> repositoryProvider) {
        return new TracksModule_ProvidesActivityDetailInteractorFactory(module, mapperProvider, repositoryProvider);
    }

    public static GetInteractor<DefaultTrackDetail> providesActivityDetailInteractor(
            TracksModule instance, TrackEntitytoTrackDetailMapper mapper, TrackCacheRepository<TrackEntity> repository) {
        // Throws a NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.providesActivityDetailInteractor(mapper, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
