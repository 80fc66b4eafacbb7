/*
 * Supplies the GetInteractor of Filter for Dagger. get() takes a
 * DeviceStorageObjectAssemblerDataSource of Filter from its provider and hands it to
 * CategoryModule.providesGetFilterInteractor. The static providesGetFilterInteractor can be called
 * directly with a data source already in hand and applies the same null check.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.screens.filter.model.Filter;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesGetFilterInteractorFactory
    implements Factory<GetInteractor<Filter>> {
  private final CategoryModule module;

  private final Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider;

  public CategoryModule_ProvidesGetFilterInteractorFactory(
      CategoryModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetInteractor<Filter> get() {
    // Resolves the data source on every call, and the interactor is not kept, so repeated calls
    // reach the module each time.
    return providesGetFilterInteractor(module, datasourceProvider.get());
  }

  public static CategoryModule_ProvidesGetFilterInteractorFactory create(
      CategoryModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider) {
    return new CategoryModule_ProvidesGetFilterInteractorFactory(module, datasourceProvider);
  }

  public static GetInteractor<Filter> providesGetFilterInteractor(
      CategoryModule instance, DeviceStorageObjectAssemblerDataSource<Filter> datasource) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesGetFilterInteractor(datasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
