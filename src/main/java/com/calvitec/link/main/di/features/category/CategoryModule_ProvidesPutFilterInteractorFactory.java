/*
 * Supplies the PutInteractor of Filter for Dagger. get() takes a
 * DeviceStorageObjectAssemblerDataSource of Filter from its provider and gives it to
 * CategoryModule.providesPutFilterInteractor. The static create builds the factory from a module
 * and a provider, and the static providesPutFilterInteractor serves callers that already hold the
 * data source.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.screens.filter.model.Filter;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesPutFilterInteractorFactory
    implements Factory<PutInteractor<Filter>> {
  private final CategoryModule module;

  private final Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider;

  public CategoryModule_ProvidesPutFilterInteractorFactory(
      CategoryModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public PutInteractor<Filter> get() {
    // The data source is resolved afresh for each call, and no interactor is cached here.
    return providesPutFilterInteractor(module, datasourceProvider.get());
  }

  public static CategoryModule_ProvidesPutFilterInteractorFactory create(
      CategoryModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider) {
    return new CategoryModule_ProvidesPutFilterInteractorFactory(module, datasourceProvider);
  }

  public static PutInteractor<Filter> providesPutFilterInteractor(
      CategoryModule instance, DeviceStorageObjectAssemblerDataSource<Filter> datasource) {
    // A null from the module raises NullPointerException with this message rather than reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.providesPutFilterInteractor(datasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
