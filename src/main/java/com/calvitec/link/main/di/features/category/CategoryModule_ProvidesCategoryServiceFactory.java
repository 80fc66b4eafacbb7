/*
 * Gives Dagger a CategoryService by taking a Retrofit from its provider and passing it to
 * CategoryModule.providesCategoryService.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.main.features.category.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryModule_ProvidesCategoryServiceFactory
    implements Factory<CategoryService> {
  private final CategoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryModule_ProvidesCategoryServiceFactory(
      CategoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryService get() {
    // The Retrofit is fetched from the provider on every call and the service is not kept, so each
    // get() asks the module again.
    return providesCategoryService(module, retrofitProvider.get());
  }

  public static CategoryModule_ProvidesCategoryServiceFactory create(
      CategoryModule module, Provider<Retrofit> retrofitProvider) {
    return new CategoryModule_ProvidesCategoryServiceFactory(module, retrofitProvider);
  }

  public static CategoryService providesCategoryService(
      CategoryModule instance, Retrofit retrofit) {
    // Fails with NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.providesCategoryService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
