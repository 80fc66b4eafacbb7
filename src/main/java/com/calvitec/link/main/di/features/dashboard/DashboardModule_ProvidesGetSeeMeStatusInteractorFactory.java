/*
 * Supplies GetSeeMeStatusInteractor from two inputs: the generic GetInteractor<SeeMeStatus>
 * binding and a CoroutineScope. get() resolves both providers and passes them, with the module, to
 * DashboardModule.providesGetSeeMeStatusInteractor through the static helper, which rejects a null
 * result. This sits one step above the assembler factory that produces a
 * GetInteractor<SeeMeStatus>, so that binding must be available in the graph for this one to
 * resolve.
 */
package com.calvitec.link.main.di.features.dashboard;

import com.calvitec.link.main.features.seeme.interactor.GetSeeMeStatusInteractor;
import com.calvitec.link.main.features.seeme.model.SeeMeStatus;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DashboardModule_ProvidesGetSeeMeStatusInteractorFactory implements Factory<GetSeeMeStatusInteractor> {
  private final DashboardModule module;

  /**
   * Source of the generic status interactor that the module method receives as its first argument.
   */
  private final Provider<GetInteractor<SeeMeStatus>> seeMeStatusInteractorProvider;

  /**
   * CoroutineScope handed to the module alongside the interactor.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DashboardModule_ProvidesGetSeeMeStatusInteractorFactory(DashboardModule module,
      Provider<GetInteractor<SeeMeStatus>> seeMeStatusInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.seeMeStatusInteractorProvider = seeMeStatusInteractorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GetSeeMeStatusInteractor get() {
    // The interactor provider is resolved before the scope, matching the parameter order of the
    // static method; both are fetched anew on every call.
    return providesGetSeeMeStatusInteractor(module, seeMeStatusInteractorProvider.get(), coroutineScopeProvider.get());
  }

  public static DashboardModule_ProvidesGetSeeMeStatusInteractorFactory create(
      DashboardModule module,
      Provider<GetInteractor<SeeMeStatus>> seeMeStatusInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DashboardModule_ProvidesGetSeeMeStatusInteractorFactory(module, seeMeStatusInteractorProvider, coroutineScopeProvider);
  }

  public static GetSeeMeStatusInteractor providesGetSeeMeStatusInteractor(DashboardModule instance,
      GetInteractor<SeeMeStatus> seeMeStatusInteractor, CoroutineScope coroutineScope) {
    // checkNotNull passes a non-null result through and throws a NullPointerException with this
    // message otherwise.
    return Preconditions.checkNotNull(instance.providesGetSeeMeStatusInteractor(seeMeStatusInteractor, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
