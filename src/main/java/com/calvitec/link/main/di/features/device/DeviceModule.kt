/*
 * Provides the app-wide singletons for remembering bonded BLE devices and the last known
 * connection state. One SharedPreferences-backed store turns Device objects and lists into JSON
 * strings. That same store is handed to the get, save and remove interactors as a get, put or
 * delete repository, so all three work on the same persisted data. The get interactor also
 * receives the devices bonded in the system, read through the scan manager, and the permission
 * interactor. One in-memory Int source is shared by the read and write sides of the last known
 * connection, so a value set through one is what the other reads.
 */
package com.calvitec.link.main.di.features.device

import android.content.Context
import android.content.SharedPreferences

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.datasource.GetDeviceBondedInSystemDatasource
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor
import com.zalrivex.ble.interactor.GetPermissionGrantedInteractor
import com.zalrivex.ble.interactor.RemoveDeviceBondedInteractor
import com.zalrivex.ble.interactor.SaveDeviceBondedInteractor
import com.zalrivex.ble.interactor.SetLastKnownConnectionInteractor
import com.zalrivex.ble.model.Device
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toDeleteRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToModelMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import logger.Logger

@Module
class DeviceModule {

    @Provides
    @Singleton
    fun providesTokenStorage(sharedPreferences: SharedPreferences): DeviceStorageObjectAssemblerDataSource<Device> {
        // The preferences source stores only strings, so the four mappers below convert single
        // Device objects and Device lists to and from that string form.
        val source = DeviceStorageDataSource<String>(sharedPreferences)
        // One Gson instance serves all four mappers, so values are read back in the same format
        // they were written in.
        val gson = Gson()
        val modelToStringMapper = ModelToStringMapper<Device>(gson)
        val stringToModelMapper =
            StringToModelMapper<Device>(Device::class.java, gson)
        val listModelToStringMapper = ListModelToStringMapper<Device>(gson)
        // The anonymous TypeToken subclass keeps the List<Device> type argument available at
        // runtime, which a plain class literal cannot do; single objects only need
        // Device::class.java.
        val stringToListModelMapper = StringToListModelMapper<Device>(object :
            TypeToken<List<Device>>() {}, gson)
        return DeviceStorageObjectAssemblerDataSource<Device>(
            modelToStringMapper, stringToModelMapper,
            listModelToStringMapper, stringToListModelMapper, source
        )
    }

    @Provides
    @Singleton
    fun providesGetDeviceInteractor(
        bleScanManager: BLEScanManager,
        deviceStorage: DeviceStorageObjectAssemblerDataSource<Device>,
        getPermissionGrantedInteractor: GetPermissionGrantedInteractor,
        coroutineScope: CoroutineScope,
        logger: Logger
    ): GetDeviceBondedInteractor {
        // The system bonded-device source is wrapped first as a repository and then as an
        // interactor that runs on the shared coroutine scope.
        val getInteractorInSystem = GetDeviceBondedInSystemDatasource(bleScanManager, logger).toGetRepository()
        val getDeviceInIntractor = getInteractorInSystem.toGetInteractor(coroutineScope)
        // This gets both the system-side interactor and the stored repository, so bonded devices
        // can come from the OS and from saved preferences.
        return GetDeviceBondedInteractor(
            getDeviceInIntractor,
            deviceStorage.toGetRepository(),
            getPermissionGrantedInteractor,
            coroutineScope,
            logger
        )
    }

    @Provides
    @Singleton
    fun providesSaveDeviceInteractor(
        deviceStorage: DeviceStorageObjectAssemblerDataSource<Device>,
        coroutineScope: CoroutineScope
    ): SaveDeviceBondedInteractor {
        return SaveDeviceBondedInteractor(
            deviceStorage.toPutRepository(),
            coroutineScope
        )
    }

    @Provides
    @Singleton
    fun providesRemoveDeviceInteractor(
        deviceStorage: DeviceStorageObjectAssemblerDataSource<Device>,
        coroutineScope: CoroutineScope
    ): RemoveDeviceBondedInteractor {
        return RemoveDeviceBondedInteractor(
            deviceStorage.toDeleteRepository(),
            coroutineScope
        )
    }

    /**
     * Because this is a singleton, the get and set connection interactors below receive the same
     * instance; otherwise each would hold its own separate value.
     */
    @Provides
    @Singleton
    fun providesConnectionInMopemoryDatasource(): InMemoryDataSource<Int> {
        return InMemoryDataSource()
    }

    @Provides
    @Singleton
    fun providesLastStatusConnectionInteractor(inMemoryDataSource: InMemoryDataSource<Int>, coroutineScope: CoroutineScope): GetLastKnownConnectionInteractor {

        val repository = inMemoryDataSource.toGetRepository()
        return GetLastKnownConnectionInteractor(repository, coroutineScope)
    }

    @Provides
    @Singleton
    fun providesPutLastKnownConnectionInteractor(
        inMemoryDataSource: InMemoryDataSource<Int>,
        coroutineScope: CoroutineScope
    ): SetLastKnownConnectionInteractor {

        val repository = inMemoryDataSource.toPutRepository()
        return SetLastKnownConnectionInteractor(repository, coroutineScope)
    }

    /**
     * Context is the only input the permission check receives here, so permission state is read
     * from the app context at query time.
     */
    @Provides
    @Singleton
    fun providesGetPermissionGrantedInteractor(
        context: Context
    ): GetPermissionGrantedInteractor {
        return GetPermissionGrantedInteractor(context)
    }

}
