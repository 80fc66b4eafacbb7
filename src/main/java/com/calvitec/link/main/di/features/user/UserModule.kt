/*
 * Wires the user feature into Dagger: it builds the Retrofit user service, a network put source,
 * and a device-storage store that serialises UserEntity values to JSON strings, then wraps these
 * sources in repositories and interactors that work on User. There are two parallel paths,
 * qualified NETWORK_USER and STORAGE_USER. The stored-user put, get and delete bindings all
 * resolve to one singleton assembler, so writes, reads and deletes share a store. Two flag
 * interactors are also built from a Boolean device storage and an injected coroutine scope.
 */
package com.calvitec.link.main.di.features.user

import com.calvitec.link.main.features.user.datasource.UserNetworkDataSource
import com.calvitec.link.main.features.user.entity.UserEntity
import com.calvitec.link.main.features.user.interactor.ShowPairingScreenInteractor
import com.calvitec.link.main.features.user.interactor.ShowTutotialInteractor
import com.calvitec.link.main.features.user.mapper.UserEntityToUserMapper
import com.calvitec.link.main.features.user.mapper.UserToUserEntityMapper
import com.calvitec.link.main.features.user.model.User
import com.calvitec.link.main.features.user.service.UserService
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource
import com.zalrivex.harmony.kotlin.core.domain.interactor.toDeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toPutInteractor
import com.zalrivex.harmony.kotlin.core.repository.datasource.toDeleteRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.VoidMapper
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

@Module
class UserModule {

    companion object {
        /**
         * Qualifier names are needed because both PutInteractor<User> bindings have the same type,
         * and Dagger would otherwise report a duplicate binding.
         */
        const val NETWORK_USER = "NETWORK_USER"
        const val STORAGE_USER = "STORAGE_USER"
    }

    @Provides
    @Singleton
    fun providesUserService(retrofit: Retrofit): UserService {
        // Retrofit generates the UserService implementation from its annotated interface, and
        // singleton scope keeps a single instance per component.
        return retrofit.create(UserService::class.java)
    }

    @Provides
    @Named(NETWORK_USER)
    @Singleton
    fun providesNetworkDatasource(networkDatasource: UserNetworkDataSource): PutDataSource<UserEntity> {
        // Exposes the concrete network source only as a PutDataSource under NETWORK_USER, so
        // consumers of this binding can only put through it.
        return networkDatasource
    }

    @Provides
    @Singleton
    fun providesDeviceStorageObjectAssemblerDataSource(deviceStorageDataSource: DeviceStorageDataSource<String>): DeviceStorageObjectAssemblerDataSource<UserEntity> {

        // All four mappers share one Gson instance, so single-object and list conversions use the
        // same settings.
        val gson = Gson()
        val toStringMapper = ModelToStringMapper<UserEntity>(gson)
        val toModelMapper = StringToModelMapper(UserEntity::class.java, gson)

        val toStringListModelMapper = ListModelToStringMapper<UserEntity>(gson)
        // The anonymous TypeToken subclass keeps the List<UserEntity> type argument at runtime,
        // which erasure would otherwise drop when lists are parsed back.
        val stringToListModelMapper = StringToListModelMapper(object : TypeToken<List<UserEntity>>() {}, gson)

        // The assembler receives both conversion directions for single entities and for lists,
        // together with the String storage it goes through.
        return DeviceStorageObjectAssemblerDataSource(
            toStringMapper,
            toModelMapper,
            toStringListModelMapper,
            stringToListModelMapper,
            deviceStorageDataSource
        )
    }

    @Provides
    @Singleton
    fun providesShowTutoailInteractor(
        deviceStorage: DeviceStorageDataSource<Boolean>,
        coroutineScope: CoroutineScope
    ): ShowTutotialInteractor {

        // Get and put are both built on the same Boolean storage object, so the interactor reads
        // back the flag it writes.
        val getInteractor = deviceStorage.toGetRepository().toGetInteractor()
        val putInteractor = deviceStorage.toPutRepository().toPutInteractor()

        return ShowTutotialInteractor(
            getInteractor,
            putInteractor,
            coroutineScope
        )
    }

    @Provides
    @Singleton
    fun providesShowPairingInteractor(
        deviceStorage: DeviceStorageDataSource<Boolean>,
        coroutineScope: CoroutineScope
    ): ShowPairingScreenInteractor {

        // Built the same way as the tutorial interactor, from a DeviceStorageDataSource<Boolean>
        // and the injected scope.
        val getInteractor = deviceStorage.toGetRepository().toGetInteractor()
        val putInteractor = deviceStorage.toPutRepository().toPutInteractor()

        return ShowPairingScreenInteractor(
            getInteractor,
            putInteractor,
            coroutineScope
        )
    }

    /**
     * These three providers cast the same singleton assembler to each interface, so STORAGE_USER
     * puts, gets and deletes act on one store. A cast fails at runtime if the assembler does not
     * implement that interface.
     */
    @Provides
    @Singleton
    @Named(STORAGE_USER)
    fun providesPutDataSource(assembler: DeviceStorageObjectAssemblerDataSource<UserEntity>) = assembler as PutDataSource<UserEntity>

    @Provides
    @Singleton
    @Named(STORAGE_USER)
    fun providesGetDataSource(assembler: DeviceStorageObjectAssemblerDataSource<UserEntity>) = assembler as GetDataSource<UserEntity>

    @Provides
    @Singleton
    @Named(STORAGE_USER)
    fun providesDeleteDataSource(assembler: DeviceStorageObjectAssemblerDataSource<UserEntity>) = assembler as DeleteDataSource

    @Provides
    @Singleton
    @Named(NETWORK_USER)
    fun providesUserNetworkInteractor(
        @Named(NETWORK_USER) networkDatasource: PutDataSource<UserEntity>,
        mapper: UserEntityToUserMapper
    ): PutInteractor<User> {
        // The repository converts between User and UserEntity with the given mappers. Here the
        // second mapper is VoidMapper, whereas the storage path passes UserToUserEntityMapper.
        val repository = networkDatasource.toPutRepository(mapper, VoidMapper())
        return repository.toPutInteractor()
    }

    @Provides
    @Singleton
    @Named(STORAGE_USER)
    fun providesUserStorageInteractor(
        @Named(STORAGE_USER) storageDatasource: PutDataSource<UserEntity>,
        mapper: UserEntityToUserMapper,
        entityMapper: UserToUserEntityMapper
    ): PutInteractor<User> {
        // Mappers for both directions are supplied, so User values and UserEntity values are
        // converted on the way in and on the way out.
        val repository = storageDatasource.toPutRepository(mapper, entityMapper)
        return repository.toPutInteractor()
    }

    @Provides
    @Singleton
    fun providesGetUserInteractor(
        @Named(STORAGE_USER) getDatasource: GetDataSource<UserEntity>,
        mapper: UserEntityToUserMapper
    ): GetInteractor<User> {
        // This is the only GetInteractor<User> binding and has no qualifier, and it reads from the
        // STORAGE_USER store, not the network.
        val repository = getDatasource.toGetRepository(mapper)
        return repository.toGetInteractor()
    }

    @Provides
    @Singleton
    @Named(STORAGE_USER)
    fun providesLogoutInteractor(@Named(STORAGE_USER) deleteDataSource: DeleteDataSource): DeleteAllInteractor {
        // Removes everything in the STORAGE_USER store through a delete repository that applies no
        // mapping.
        return deleteDataSource.toDeleteRepository().toDeleteAllInteractor()
    }
}
