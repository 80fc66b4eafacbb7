/*
 * Builds the settings feature's dependencies for Dagger: a Retrofit SettingsService from the
 * USER-named Retrofit, a Gson-backed device storage for ConnectedServiceEntity, interactors that
 * read and write a Boolean notification flag, and a GetAllInteractor for connected services. The
 * connected-services path runs from the network data source and device storage through a
 * CacheRepository, then through an entity-to-ConnectedService mapper, and ends in the get-all
 * interactor. The put and delete roles in that repository are filled with void data sources, and
 * only a get-all interactor is exposed.
 */
package com.calvitec.link.main.di.features.settings

import com.calvitec.link.main.features.settings.datasource.GetConnectedServicesNetworkDatasource
import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity
import com.calvitec.link.main.features.settings.mappers.ConnectedServiceEntityToConnectedServiceMapper
import com.calvitec.link.main.features.settings.model.ConnectedService
import com.calvitec.link.main.features.settings.service.SettingsService
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.ble.interactor.NotificationsPermissionInteractor
import com.zalrivex.ble.interactor.SetNotificationPermissionInteractor
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toPutInteractor
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository
import com.zalrivex.harmony.kotlin.core.repository.withMapping
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDeleteDataSource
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
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

@Module
class SettingsModule {
    @Singleton
    @Provides
    fun providesSettingsService(
        @Named("USER") retrofit: Retrofit,
    ): SettingsService {
        // Retrofit generates the implementation from the interface's annotations. The USER
        // qualifier picks which Retrofit instance, and so which base URL and client, the service
        // uses.
        return retrofit.create(SettingsService::class.java)
    }

    @Singleton
    @Provides
    fun providesDeviceStorageObjectAssemblerDataSource(
        deviceStorageDataSource: DeviceStorageDataSource<String>,
    ): DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity> {
        // One Gson instance is shared by all four mappers, so single entities and lists are
        // serialised the same way before being stored as strings through the injected
        // DeviceStorageDataSource<String>.
        val gson = Gson()
        val deviceStorageObjectAssemblerDataSource: DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity> =
            DeviceStorageObjectAssemblerDataSource(
                modelToStringMapper = ModelToStringMapper(gson),
                stringToModelMapper = StringToModelMapper(ConnectedServiceEntity::class.java, gson),
                listModelToStringMapper = ListModelToStringMapper(gson),
                stringToListModelMapper = StringToListModelMapper(object : TypeToken<List<ConnectedServiceEntity>>() {}, gson),
                deviceStorageDataSource = deviceStorageDataSource,
            )
        return deviceStorageObjectAssemblerDataSource
    }

    /**
     * The get and set notification providers take the same DeviceStorageDataSource<Boolean>
     * binding, so they read and write through one Boolean storage.
     */
    @Singleton
    @Provides
    fun providesGetNotificattionCheckInteractor(
        deviceStorageDataSource: DeviceStorageDataSource<Boolean>,
        coroutineScope: CoroutineScope,
    ): NotificationsPermissionInteractor {
        return NotificationsPermissionInteractor(
            getNotificationCheckInteractor = deviceStorageDataSource.toGetRepository().toGetInteractor(),
            coroutineScope = coroutineScope,
        )
    }

    @Singleton
    @Provides
    fun providesSetNotificattionCheckInteractor(
        deviceStorageDataSource: DeviceStorageDataSource<Boolean>,
        coroutineScope: CoroutineScope,
    ): SetNotificationPermissionInteractor {
        return SetNotificationPermissionInteractor(
            deviceStorageDataSource.toPutRepository().toPutInteractor(),
            coroutineScope = coroutineScope,
        )
    }

    @Singleton
    @Provides
    fun providesGetConnectedServicesInteractor(
        settingsService: SettingsService,
        memoryDatasource: DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity>,
    ): GetAllInteractor<ConnectedService> {
        // The storage instance fills both of the first two positions, and two separate
        // VoidDeleteDataSource instances fill the delete roles. The arguments are positional, so
        // reordering them would change which source the cache uses for each role.
        val datasource = GetConnectedServicesNetworkDatasource(settingsService)
        val voidPutDataSource = VoidDataSource<ConnectedServiceEntity>()
        val voidDeleteDataSource = VoidDeleteDataSource()
        val voidNetworkDeleteDataSource = VoidDeleteDataSource()
        return CacheRepository(
            memoryDatasource,
            memoryDatasource,
            voidDeleteDataSource,
            datasource,
            voidPutDataSource,
            voidNetworkDeleteDataSource,
        ).withMapping(ConnectedServiceEntityToConnectedServiceMapper())
            .toGetAllInteractor()
    }
}
