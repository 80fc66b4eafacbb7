/*
 * Wires the category and filter features into Dagger as singletons. Categories come from a
 * Retrofit service through a network data source and are cached in device storage as
 * Gson-serialized CategoryEntity values. The cache repository is then mapped to Category and
 * exposed as a get-all interactor. Filters live only in device storage, where one shared assembler
 * backs their put, get and delete interactors.
 */
package com.calvitec.link.main.di.features.category

import com.calvitec.link.main.features.category.CategoryService
import com.calvitec.link.main.features.category.datasource.GetCategoriesNetworkDatasource
import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper
import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.filter.model.Filter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toDeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toPutInteractor
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository
import com.zalrivex.harmony.kotlin.core.repository.withMapping
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toDeleteRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToModelMapper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CategoryModule {

    /**
     * Uses the Retrofit instance qualified as USER, so category calls share that binding's base
     * URL and client.
     */
    @Provides
    @Singleton
    fun providesCategoryService(@Named("USER") retrofit: Retrofit): CategoryService =
            retrofit.create(CategoryService::class.java)

    /**
     * Serializes CategoryEntity objects and lists to JSON strings with one Gson instance and
     * stores them through the string storage; the cache repository below does not use this
     * singleton.
     */
    @Provides
    @Singleton
    fun providesDeviceStorageObjectAssemblerDataSource(deviceStorageDataSource: DeviceStorageDataSource<String>): DeviceStorageObjectAssemblerDataSource<CategoryEntity> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full List<CategoryEntity> type at runtime,
        // which Gson needs to rebuild list elements as CategoryEntity rather than generic maps.
        return DeviceStorageObjectAssemblerDataSource(
                ModelToStringMapper(gson),
                StringToModelMapper(CategoryEntity::class.java, gson),
                ListModelToStringMapper(gson),
                StringToListModelMapper(object : TypeToken<List<CategoryEntity>>() {}, gson),
                deviceStorageDataSource
        )
    }
    /**
     * Exposes the concrete network data source under the GetDataSource<CategoryEntity> interface
     * that providesCacheRepository asks for.
     */
    @Provides
    @Singleton
    fun providesGetCategoriesNetworkDatasource(datasource: GetCategoriesNetworkDatasource): GetDataSource<CategoryEntity> = datasource

    /**
     * Builds its own storage assembler with the same Gson mappers rather than injecting the
     * singleton above.
     */
    @Provides
    @Singleton
    fun providesCacheRepository(
            deviceStorageDataSource: DeviceStorageDataSource<String>,
            networkDatasource: GetDataSource<CategoryEntity>
    ): CacheRepository<CategoryEntity> {
        val gson = Gson()
        val putGetDataSource = DeviceStorageObjectAssemblerDataSource(
                ModelToStringMapper(gson),
                StringToModelMapper(CategoryEntity::class.java, gson),
                ListModelToStringMapper(gson),
                StringToListModelMapper(object : TypeToken<List<CategoryEntity>>() {}, gson),
                deviceStorageDataSource
        )
        // The storage assembler fills the first three positions and the network source the fourth,
        // while the last two take Void sources, so the network is used only as a GetDataSource.
        return CacheRepository(
                putGetDataSource,
                putGetDataSource,
                putGetDataSource,
                networkDatasource,
                VoidDataSource(),
                VoidDeleteDataSource()
        )
    }

    /**
     * Stores Filter values as JSON strings in the same device storage; this single assembler is
     * shared by the three filter interactors below.
     */
    @Provides
    @Singleton
    fun providesFilterRepository(deviceStorageDataSource: DeviceStorageDataSource<String>): DeviceStorageObjectAssemblerDataSource<Filter> {
        val gson = Gson()
        return DeviceStorageObjectAssemblerDataSource(
                ModelToStringMapper(gson),
                StringToModelMapper(Filter::class.java, gson),
                ListModelToStringMapper(gson),
                StringToListModelMapper(object : TypeToken<List<Filter>>() {}, gson),
                deviceStorageDataSource
        )
    }

    /**
     * The put, delete and get filter interactors all wrap this same assembler, so they act on the
     * same stored filter data.
     */
    @Provides
    @Singleton
    fun providesPutFilterInteractor(datasource: DeviceStorageObjectAssemblerDataSource<Filter>): PutInteractor<Filter> =
            datasource.toPutRepository().toPutInteractor()

    /**
     * Qualified with FILTER so this DeleteInteractor can coexist with the other DeleteInteractor
     * binding, the DASHBOARD one, without a duplicate-binding error; injection sites must use the
     * same name.
     */
    @Provides
    @Singleton
    @Named(FILTER)
    fun providesDeleteFilterInteractor(datasource: DeviceStorageObjectAssemblerDataSource<Filter>): DeleteInteractor =
            datasource.toDeleteRepository().toDeleteInteractor()

    @Provides
    @Singleton
    fun providesGetFilterInteractor(datasource: DeviceStorageObjectAssemblerDataSource<Filter>): GetInteractor<Filter> =
            datasource.toGetRepository().toGetInteractor()

    /**
     * Reads categories through the cache repository and converts CategoryEntity to Category with
     * the injected mapper, so callers only see domain models.
     */
    @Provides
    @Singleton
    fun providesGetCategoriesInteractor(cacheRepository: CacheRepository<CategoryEntity>, mapper: CategoryEntityToCategoryMapper): GetAllInteractor<Category> =
        cacheRepository.withMapping(mapper).toGetAllInteractor()


    companion object {
        const val FILTER = "FILTER"
    }
}
