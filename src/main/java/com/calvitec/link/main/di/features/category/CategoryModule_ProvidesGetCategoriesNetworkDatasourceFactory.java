/*
 * Exposes a GetCategoriesNetworkDatasource as the general GetDataSource of CategoryEntity. get()
 * resolves the concrete datasource from its provider and passes it to
 * CategoryModule.providesGetCategoriesNetworkDatasource. The returned type is the one the
 * CacheRepository factory in this package takes for its network input.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.main.features.category.datasource.GetCategoriesNetworkDatasource;
import com.calvitec.link.main.features.track.entity.CategoryEntity;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesGetCategoriesNetworkDatasourceFactory
    implements Factory<GetDataSource<CategoryEntity>> {
  private final CategoryModule module;

  private final Provider<GetCategoriesNetworkDatasource> datasourceProvider;

  public CategoryModule_ProvidesGetCategoriesNetworkDatasourceFactory(
      CategoryModule module, Provider<GetCategoriesNetworkDatasource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetDataSource<CategoryEntity> get() {
    // The concrete datasource is fetched on each call and the result is not stored, so each get()
    // goes through the module again.
    return providesGetCategoriesNetworkDatasource(module, datasourceProvider.get());
  }

  public static CategoryModule_ProvidesGetCategoriesNetworkDatasourceFactory create(
      CategoryModule module, Provider<GetCategoriesNetworkDatasource> datasourceProvider) {
    return new CategoryModule_ProvidesGetCategoriesNetworkDatasourceFactory(
        module, datasourceProvider);
  }

  public static GetDataSource<CategoryEntity> providesGetCategoriesNetworkDatasource(
      CategoryModule instance, GetCategoriesNetworkDatasource datasource) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesGetCategoriesNetworkDatasource(datasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
