/*
 * Supplies the DeleteInteractor used for Filter data. get() obtains a
 * DeviceStorageObjectAssemblerDataSource of Filter from its provider and hands it to
 * CategoryModule.providesDeleteFilterInteractor. The get and put filter factories in this package
 * take the same data source type, each through its own provider.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.screens.filter.model.Filter;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesDeleteFilterInteractorFactory
    implements Factory<DeleteInteractor> {
  private final CategoryModule module;

  private final Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider;

  public CategoryModule_ProvidesDeleteFilterInteractorFactory(
      CategoryModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public DeleteInteractor get() {
    // Each call resolves the data source again and keeps no interactor, so repeated get() calls go
    // back through the module.
    return providesDeleteFilterInteractor(module, datasourceProvider.get());
  }

  public static CategoryModule_ProvidesDeleteFilterInteractorFactory create(
      CategoryModule module,
      Provider<DeviceStorageObjectAssemblerDataSource<Filter>> datasourceProvider) {
    return new CategoryModule_ProvidesDeleteFilterInteractorFactory(module, datasourceProvider);
  }

  public static DeleteInteractor providesDeleteFilterInteractor(
      CategoryModule instance, DeviceStorageObjectAssemblerDataSource<Filter> datasource) {
    // Rejects a null from the module with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.providesDeleteFilterInteractor(datasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
