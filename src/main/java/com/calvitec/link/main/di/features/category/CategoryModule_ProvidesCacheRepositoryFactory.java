/*
 * Builds the CacheRepository of CategoryEntity for Dagger. get() pulls a string
 * DeviceStorageDataSource and a CategoryEntity GetDataSource from their providers and hands both
 * to CategoryModule.providesCacheRepository. Callers that already hold both sources can use the
 * static providesCacheRepository to skip the providers, and it still refuses a null repository.
 */
package com.calvitec.link.main.di.features.category;

import com.calvitec.link.main.features.track.entity.CategoryEntity;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvidesCacheRepositoryFactory
    implements Factory<CacheRepository<CategoryEntity>> {
  private final CategoryModule module;

  private final Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider;

  private final Provider<GetDataSource<CategoryEntity>> networkDatasourceProvider;

  public CategoryModule_ProvidesCacheRepositoryFactory(
      CategoryModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
      Provider<GetDataSource<CategoryEntity>> networkDatasourceProvider) {
    this.module = module;
    this.deviceStorageDataSourceProvider = deviceStorageDataSourceProvider;
    this.networkDatasourceProvider = networkDatasourceProvider;
  }

  @Override
  public CacheRepository<CategoryEntity> get() {
    // Java evaluates arguments left to right, so the device storage source is resolved before the
    // network one. If either provider throws, the module method is not called. Nothing is cached
    // here, so each call builds again through the module.
    return providesCacheRepository(
        module, deviceStorageDataSourceProvider.get(), networkDatasourceProvider.get());
  }

  public static CategoryModule_ProvidesCacheRepositoryFactory create(
      CategoryModule module,
      Provider<DeviceStorageDataSource<String>> deviceStorageDataSourceProvider,
      Provider<GetDataSource<CategoryEntity>> networkDatasourceProvider) {
    return new CategoryModule_ProvidesCacheRepositoryFactory(
        module, deviceStorageDataSourceProvider, networkDatasourceProvider);
  }

  public static CacheRepository<CategoryEntity> providesCacheRepository(
      CategoryModule instance,
      DeviceStorageDataSource<String> deviceStorageDataSource,
      GetDataSource<CategoryEntity> networkDatasource) {
    // A null from the module raises NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.providesCacheRepository(deviceStorageDataSource, networkDatasource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
