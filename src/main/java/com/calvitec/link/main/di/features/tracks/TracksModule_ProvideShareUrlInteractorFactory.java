/*
 * Builds a GetShareUrlInteractor from a CoroutineScope and a GetTrackShareUrlDataSource, both
 * taken from providers when get() runs. get() fetches the scope first, then the data source, and
 * passes both with the stored module to the static method, which calls the module and refuses a
 * null. The constructor and create() only store the providers, so nothing is resolved until get()
 * is called.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.datasource.GetTrackShareUrlDataSource;
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TracksModule_ProvideShareUrlInteractorFactory implements Factory<GetShareUrlInteractor> {
  private final TracksModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<GetTrackShareUrlDataSource> shareUrlDataSourceProvider;

  public TracksModule_ProvideShareUrlInteractorFactory(TracksModule module,
      Provider<CoroutineScope> scopeProvider,
      Provider<GetTrackShareUrlDataSource> shareUrlDataSourceProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.shareUrlDataSourceProvider = shareUrlDataSourceProvider;
  }

  @Override
  public GetShareUrlInteractor get() {
    // Each call asks both providers again, so whether the scope or data source is shared between
    // calls depends on how those providers are bound, not on this class.
    return provideShareUrlInteractor(module, scopeProvider.get(), shareUrlDataSourceProvider.get());
  }

  public static TracksModule_ProvideShareUrlInteractorFactory create(TracksModule module,
      Provider<CoroutineScope> scopeProvider,
      Provider<GetTrackShareUrlDataSource> shareUrlDataSourceProvider) {
    return new TracksModule_ProvideShareUrlInteractorFactory(module, scopeProvider, shareUrlDataSourceProvider);
  }

  public static GetShareUrlInteractor provideShareUrlInteractor(TracksModule instance,
      CoroutineScope scope, GetTrackShareUrlDataSource shareUrlDataSource) {
    return Preconditions.checkNotNull(instance.provideShareUrlInteractor(scope, shareUrlDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
