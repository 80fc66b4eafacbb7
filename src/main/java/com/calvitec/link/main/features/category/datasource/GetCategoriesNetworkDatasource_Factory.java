/*
 * Creates GetCategoriesNetworkDatasource instances around a CategoryService. get() pulls the
 * service from its provider, while newInstance takes one directly.
 */
package com.calvitec.link.main.features.category.datasource;

import com.calvitec.link.main.features.category.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesNetworkDatasource_Factory implements Factory<GetCategoriesNetworkDatasource> {
  private final Provider<CategoryService> categoryServiceProvider;

  public GetCategoriesNetworkDatasource_Factory(Provider<CategoryService> categoryServiceProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public GetCategoriesNetworkDatasource get() {
    // Nothing is cached here: each get() builds a new datasource and asks the provider for the
    // service again, so whether datasources share a service depends on that binding's scope.
    return new GetCategoriesNetworkDatasource(categoryServiceProvider.get());
  }

  public static GetCategoriesNetworkDatasource_Factory create(
      Provider<CategoryService> categoryServiceProvider) {
    return new GetCategoriesNetworkDatasource_Factory(categoryServiceProvider);
  }

  public static GetCategoriesNetworkDatasource newInstance(CategoryService categoryService) {
    return new GetCategoriesNetworkDatasource(categoryService);
  }
}
