/*
 * Provides the dashboard and SeeMe status features to Dagger. Both services are created from the
 * USER Retrofit instance, and their network data sources feed CacheRepository instances that are
 * mapped to domain models and exposed as interactors. Dashboard data is cached as Gson JSON in the
 * track-qualified device storage behind reachability and timestamp validation. SeeMe status is
 * cached only in memory, behind its own reachability strategy and a timestamp strategy. A separate
 * storage repository without validation is exposed solely as the DASHBOARD-named delete
 * interactor, and GetSeeMeStatusInteractor is built on top of the SeeMe get interactor provided
 * here.
 */
package com.calvitec.link.main.di.features.dashboard

import android.content.Context
import com.calvitec.link.main.features.dashboard.DashboardService
import com.calvitec.link.main.features.dashboard.datasource.DashboardNetworkDataSource
import com.calvitec.link.main.features.dashboard.entity.DashboardEntity
import com.calvitec.link.main.features.dashboard.mappers.DashboardEntityToDashboardMapper
import com.calvitec.link.main.features.dashboard.model.Dashboard
import com.calvitec.link.main.features.seeme.datasource.SeeMeStatusNetworkDatasource
import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity
import com.calvitec.link.main.features.seeme.interactor.GetSeeMeStatusInteractor
import com.calvitec.link.main.features.seeme.mapper.SeeMeEntityToSeeMeMapper
import com.calvitec.link.main.features.seeme.model.SeeMeStatus
import com.calvitec.link.main.features.seeme.repository.validator.ReachabilitySeemeValidationStrategy
import com.calvitec.link.main.features.seeme.service.SeeMeService
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource
import com.zalrivex.harmony.kotlin.android.repository.validator.vastra.strategies.reachability.ReachabilityValidationStrategy
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toDeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository
import com.zalrivex.harmony.kotlin.core.repository.withMapping
import com.zalrivex.harmony.kotlin.core.repository.datasource.DataSourceVastraValidator
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.SerializationDataSourceMapper
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToModelMapper
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.ValidationServiceManager
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

@Module
class DashboardModule {

    /**
     * Both services come from the same USER-qualified Retrofit, so they share its base URL and
     * client.
     */
    @Provides
    @Singleton
    fun providesDashBoardService(@Named("USER") retrofit: Retrofit): DashboardService =
            retrofit.create(DashboardService::class.java)

    @Provides
    @Singleton
    fun provicesSeeMeService(@Named("USER") retrofit: Retrofit): SeeMeService =
            retrofit.create(SeeMeService::class.java)

    /**
     * Binds the concrete mapper to the Mapper interface so providesDevicesStorageAssembler can
     * take it by its generic type.
     */
    @Provides
    @Singleton
    fun provideDashboardEntityToDashboardMapper(mapper: DashboardEntityToDashboardMapper): Mapper<DashboardEntity, Dashboard> = mapper

    /**
     * Returns a get interactor rather than an assembler, layering serialized storage, validation,
     * caching and mapping in that order.
     */
    @Provides
    @Singleton
    fun providesDevicesStorageAssembler(
            @Named("track") deviceStorageDataSource: DeviceStorageDataSource<String>,
            networkDatasource: DashboardNetworkDataSource,
            mapper: Mapper<DashboardEntity, Dashboard>,
            context: Context
    ): GetInteractor<Dashboard> {
        val gson = Gson()
        // Takes the same track storage in three roles, plus string-to-model and model-to-string
        // mappers, turning the string store into one that works on DashboardEntity values.
        val dataSourceMapper = SerializationDataSourceMapper<DashboardEntity>(
                deviceStorageDataSource,
                deviceStorageDataSource,
                deviceStorageDataSource,
                StringToModelMapper(DashboardEntity::class.java, gson),
                StringToListModelMapper(object : TypeToken<List<DashboardEntity>>() {}, gson),
                ModelToStringMapper(gson),
                ListModelToStringMapper(gson))

        // Wraps the mapper in all three roles and checks cached entries with a
        // ValidationServiceManager holding a reachability strategy, which needs the Context, and a
        // timestamp strategy; how each judges an entry is defined in those strategy classes.
        val validatorDataSource = DataSourceVastraValidator(dataSourceMapper, dataSourceMapper, dataSourceMapper,
                ValidationServiceManager(listOf(ReachabilityValidationStrategy(context), TimestampValidationStrategy())))


        // The validator fills the three cache positions and the network source the fourth.
        // withMapping then converts DashboardEntity to Dashboard, so callers of the interactor
        // never see entities.
        return CacheRepository(
                validatorDataSource,
                validatorDataSource,
                validatorDataSource,
                networkDatasource,
                VoidDataSource(),
                VoidDeleteDataSource()
        )
                .withMapping(mapper)
                .toGetInteractor()
    }

    /**
     * Builds a plain storage assembler without validation over the injected
     * DeviceStorageDataSource and exposes the repository only for deletion; the DASHBOARD
     * qualifier keeps it apart from the FILTER delete interactor.
     */
    @Provides
    @Singleton
    @Named(DASHBOARD)
    fun providesdeleteAllDashboard(
            deviceStorageDataSource: DeviceStorageDataSource<String>,
            networkDatasource: DashboardNetworkDataSource): DeleteInteractor {
        val gson = Gson()
        val storageDataSource = DeviceStorageObjectAssemblerDataSource(
                ModelToStringMapper(gson),
                StringToModelMapper(DashboardEntity::class.java, gson),
                ListModelToStringMapper(gson),
                StringToListModelMapper(object : TypeToken<List<DashboardEntity>>() {}, gson),
                deviceStorageDataSource)
        // No withMapping here: the delete interactor takes no model, so the repository stays typed
        // on DashboardEntity.
        return CacheRepository<DashboardEntity>(
                storageDataSource,
                storageDataSource,
                storageDataSource,
                networkDatasource,
                VoidDataSource(),
                VoidDeleteDataSource()
        )
                .toDeleteInteractor()
    }

    /**
     * Exposes the SeeMe network data source under the GetDataSource interface that
     * providesGetSeeMeAssembler depends on.
     */
    @Provides
    @Singleton
    fun providesGetSeeMeStatusDatasource(datasource: SeeMeStatusNetworkDatasource): GetDataSource<SeeMeStatusEntity> =
            datasource

    /**
     * Depends on the GetInteractor<SeeMeStatus> from providesGetSeeMeAssembler and an injected
     * CoroutineScope, both passed straight to the GetSeeMeStatusInteractor constructor.
     */
    @Provides
    @Singleton
    fun providesGetSeeMeStatusInteractor(
            seeMeStatusInteractor: GetInteractor<SeeMeStatus>,
            coroutineScope: CoroutineScope
    ): GetSeeMeStatusInteractor =
            GetSeeMeStatusInteractor(seeMeStatusInteractor, coroutineScope)

    /**
     * Unscoped unlike its neighbours, so Dagger runs this method on each request, though it only
     * returns the injected mapper.
     */
    @Provides
    fun providesSeeMeStatusEntityToSeeMeStatusMapper(mapper: SeeMeEntityToSeeMeMapper): Mapper<SeeMeStatusEntity, SeeMeStatus> =
            mapper

    @Provides
    @Singleton
    fun providesGetSeeMeAssembler(
            networkDatasource: GetDataSource<SeeMeStatusEntity>,
            mapper: Mapper<SeeMeStatusEntity, SeeMeStatus>,
            context: Context
    ): GetInteractor<SeeMeStatus> {
        // InMemoryDataSource keeps SeeMe status only for the lifetime of this singleton, so
        // nothing cached in an earlier process is reused.
        val inMemoryDataSource = InMemoryDataSource<SeeMeStatusEntity>()
        // Uses ReachabilitySeemeValidationStrategy instead of the reachability strategy the
        // dashboard uses, still paired with a timestamp check.
        val validatorDataSource = DataSourceVastraValidator(inMemoryDataSource, inMemoryDataSource, inMemoryDataSource,
                ValidationServiceManager(listOf(ReachabilitySeemeValidationStrategy(context), TimestampValidationStrategy())))
        // Same layout as the dashboard repository: the in-memory validator fills the three cache
        // positions and the network source the fourth, and the result is mapped to SeeMeStatus.
        return CacheRepository(
                validatorDataSource,
                validatorDataSource,
                validatorDataSource,
                networkDatasource,
                VoidDataSource(),
                VoidDeleteDataSource())
                .withMapping(mapper)
                .toGetInteractor()
    }

    companion object {
        const val DASHBOARD = "DASHBOARD"
    }
}
