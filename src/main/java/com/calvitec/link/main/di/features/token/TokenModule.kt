/*
 * Provides token handling for Dagger: a Retrofit TokenService from the TOKEN-named Retrofit, one
 * shared SharedPreferences-backed Gson storage for TokenEntity, and three interactors built on
 * that storage. The put interactor, named by REFRESH_TOKEN, combines the storage with
 * TokenNetworkDataSource in a CacheRepository. The get interactor, named by GET_TOKEN, uses the
 * storage with void network sources. The delete-all interactor clears the storage directly.
 * Callers must inject with the matching @Named qualifier, since each interactor is bound only
 * under a name.
 */
package com.calvitec.link.main.di.features.token

import android.content.SharedPreferences
import com.calvitec.link.main.features.token.datasource.TokenNetworkDataSource
import com.calvitec.link.main.features.token.entity.TokenEntity
import com.calvitec.link.main.features.token.services.TokenService
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toDeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toPutInteractor
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidGetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidPutDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toDeleteRepository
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
class TokenModule {
    @Singleton
    @Provides
    fun providesTokenService(
        @Named("TOKEN") retrofit: Retrofit,
    ): TokenService {
        return retrofit.create(TokenService::class.java)
    }

    @Provides
    @Singleton
    fun providesTokenStorage(sharedPreferences: SharedPreferences): DeviceStorageObjectAssemblerDataSource<TokenEntity> {
        // Unlike SettingsModule, this method builds its own DeviceStorageDataSource<String> over
        // the injected SharedPreferences rather than taking one from the graph.
        val deviceStorageDataSource = DeviceStorageDataSource<String>(sharedPreferences)
        val gson = Gson()
        val deviceStorageObjectAssemblerDataSource: DeviceStorageObjectAssemblerDataSource<TokenEntity> =
            DeviceStorageObjectAssemblerDataSource(
                modelToStringMapper = ModelToStringMapper(gson),
                stringToModelMapper = StringToModelMapper(TokenEntity::class.java, gson),
                listModelToStringMapper = ListModelToStringMapper(gson),
                stringToListModelMapper = StringToListModelMapper(object : TypeToken<List<TokenEntity>>() {}, gson),
                deviceStorageDataSource = deviceStorageDataSource,
            )
        return deviceStorageObjectAssemblerDataSource
    }

    @Provides
    @Singleton
    @Named(REFRESH_TOKEN)
    fun providesPutTokenInteractor(
        tokenNetwrokDatasource: TokenNetworkDataSource,
        tokenDeviceStorageDatasource: DeviceStorageObjectAssemblerDataSource<TokenEntity>,
    ): PutInteractor<TokenEntity> {
        // The storage instance is passed for all three local roles, and the network data source
        // sits in the fifth position, where the get interactor below has a VoidPutDataSource.
        // Positions decide each source's role.
        return CacheRepository(
            tokenDeviceStorageDatasource,
            tokenDeviceStorageDatasource,
            tokenDeviceStorageDatasource,
            VoidGetDataSource(),
            tokenNetwrokDatasource,
            VoidDeleteDataSource(),
        ).toPutInteractor()
    }

    @Provides
    @Singleton
    @Named(GET_TOKEN)
    fun providesGetTokenInteractor(
        tokenDeviceStorageDatasource: DeviceStorageObjectAssemblerDataSource<TokenEntity>,
    ): GetInteractor<TokenEntity> {
        // Every network position here holds a void source, so device storage is the only real
        // source behind this interactor.
        return CacheRepository(
            tokenDeviceStorageDatasource,
            tokenDeviceStorageDatasource,
            tokenDeviceStorageDatasource,
            VoidGetDataSource(),
            VoidPutDataSource(),
            VoidDeleteDataSource(),
        ).toGetInteractor()
    }

    @Provides
    @Singleton
    @Named("TOKEN")
    fun providesDeleteTokenInteractor(tokenDeviceStorageDatasource: DeviceStorageObjectAssemblerDataSource<TokenEntity>): DeleteAllInteractor {
        return tokenDeviceStorageDatasource.toDeleteRepository().toDeleteAllInteractor()
    }

    /**
     * These names qualify the put and get bindings, so injection sites must use the same constants
     * to match.
     */
    companion object {
        const val GET_TOKEN = "GetToken"
        const val REFRESH_TOKEN = "RefreshToken"
    }
}
