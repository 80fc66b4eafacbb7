/*
 * Builds FilterInteractor objects for Dagger's dependency graph. The factory holds providers for a
 * Filter GetInteractor and a CoroutineScope. Each get() call resolves both providers and hands the
 * results to newInstance, which calls the constructor. Whether two interactors share the same
 * getter or scope depends on how those providers are bound, not on this class.
 */
package com.calvitec.link.main.features.files.interactor;

import com.calvitec.link.screens.filter.model.Filter;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FilterInteractor_Factory implements Factory<FilterInteractor> {
    private final Provider<GetInteractor<Filter>> getFilterInteractorProvider;

    private final Provider<CoroutineScope> coroutineScopeProvider;

    public FilterInteractor_Factory(
            Provider<GetInteractor<Filter>> getFilterInteractorProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        this.getFilterInteractorProvider = getFilterInteractorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public FilterInteractor get() {
        // Java evaluates arguments left to right, so the filter getter provider is resolved before
        // the scope provider on every call.
        return newInstance(getFilterInteractorProvider.get(), coroutineScopeProvider.get());
    }

    public static FilterInteractor_Factory create(
            Provider<GetInteractor<Filter>> getFilterInteractorProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        return new FilterInteractor_Factory(getFilterInteractorProvider, coroutineScopeProvider);
    }

    public static FilterInteractor newInstance(
            GetInteractor<Filter> getFilterInteractor, CoroutineScope coroutineScope) {
        return new FilterInteractor(getFilterInteractor, coroutineScope);
    }
}
