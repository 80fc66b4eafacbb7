/*
 * Builds FilterViewModel instances for Dagger from five providers: all categories, putting a
 * filter, the filter interactor, deletion and a logger. get() resolves each provider and passes
 * the results to newInstance, which calls the FilterViewModel constructor in the same argument
 * order. The factory keeps no cache, so every get() produces a new view model.
 */
package com.calvitec.link.screens.filter;

import com.calvitec.link.main.features.files.interactor.FilterInteractor;
import com.calvitec.link.main.features.track.model.Category;
import com.calvitec.link.screens.filter.model.Filter;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<GetAllInteractor<Category>> getAllCategoriesProvider;

  private final Provider<PutInteractor<Filter>> putFilterProvider;

  private final Provider<FilterInteractor> getFilterProvider;

  private final Provider<DeleteInteractor> deleteFilterProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores the five providers unchanged; none is called or null-checked until get() runs.
   */
  public FilterViewModel_Factory(Provider<GetAllInteractor<Category>> getAllCategoriesProvider,
      Provider<PutInteractor<Filter>> putFilterProvider,
      Provider<FilterInteractor> getFilterProvider,
      Provider<DeleteInteractor> deleteFilterProvider, Provider<Logger> loggerProvider) {
    this.getAllCategoriesProvider = getAllCategoriesProvider;
    this.putFilterProvider = putFilterProvider;
    this.getFilterProvider = getFilterProvider;
    this.deleteFilterProvider = deleteFilterProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The five provider calls run left to right. If one throws, the ones before it have already been
   * resolved and no view model is built.
   */
  @Override
  public FilterViewModel get() {
    return newInstance(getAllCategoriesProvider.get(), putFilterProvider.get(), getFilterProvider.get(), deleteFilterProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point equal to the constructor, returning the concrete factory type.
   */
  public static FilterViewModel_Factory create(
      Provider<GetAllInteractor<Category>> getAllCategoriesProvider,
      Provider<PutInteractor<Filter>> putFilterProvider,
      Provider<FilterInteractor> getFilterProvider,
      Provider<DeleteInteractor> deleteFilterProvider, Provider<Logger> loggerProvider) {
    return new FilterViewModel_Factory(getAllCategoriesProvider, putFilterProvider, getFilterProvider, deleteFilterProvider, loggerProvider);
  }

  /**
   * Despite the Provider suffix on the parameter names, these are resolved objects and not
   * javax.inject providers; they are passed through unchanged, nulls included, in the
   * constructor's order.
   */
  public static FilterViewModel newInstance(
      GetAllInteractor<Category> getAllCategoriesProvider, PutInteractor<Filter> putFilterProvider,
      FilterInteractor getFilterProvider, DeleteInteractor deleteFilterProvider,
      Logger loggerProvider) {
    return new FilterViewModel(getAllCategoriesProvider, putFilterProvider, getFilterProvider, deleteFilterProvider, loggerProvider);
  }
}
