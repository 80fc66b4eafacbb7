/*
 * Assembles the GetAllInteractor of Category for Dagger from a CacheRepository of CategoryEntity
 * and a CategoryEntityToCategoryMapper. Both are taken from providers and handed to
 * CategoryModule.providesGetCategoriesInteractor. The repository holds CategoryEntity values while
 * the interactor yields Category, and the mapper is supplied alongside them. The repository has
 * the type that CategoryModule_ProvidesCacheRepositoryFactory builds.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper;
import com.calvitec.link.main.features.track.entity.CategoryEntity;
import com.calvitec.link.main.features.track.model.Category;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesGetCategoriesInteractorFactory
    implements Factory<GetAllInteractor<Category>> {
  private final CategoryModule module;

  private final Provider<CacheRepository<CategoryEntity>> cacheRepositoryProvider;

  private final Provider<CategoryEntityToCategoryMapper> mapperProvider;

  public CategoryModule_ProvidesGetCategoriesInteractorFactory(
      CategoryModule module,
      Provider<CacheRepository<CategoryEntity>> cacheRepositoryProvider,
      Provider<CategoryEntityToCategoryMapper> mapperProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAllInteractor<Category> get() {
    // Arguments are resolved left to right on every call, the repository before the mapper, and
    // the interactor is not kept.
    return providesGetCategoriesInteractor(
        module, cacheRepositoryProvider.get(), mapperProvider.get());
  }

  public static CategoryModule_ProvidesGetCategoriesInteractorFactory create(
      CategoryModule module,
      Provider<CacheRepository<CategoryEntity>> cacheRepositoryProvider,
      Provider<CategoryEntityToCategoryMapper> mapperProvider) {
    return new CategoryModule_ProvidesGetCategoriesInteractorFactory(
        module, cacheRepositoryProvider, mapperProvider);
  }

  public static GetAllInteractor<Category> providesGetCategoriesInteractor(
      CategoryModule instance,
      CacheRepository<CategoryEntity> cacheRepository,
      CategoryEntityToCategoryMapper mapper) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesGetCategoriesInteractor(cacheRepository, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
