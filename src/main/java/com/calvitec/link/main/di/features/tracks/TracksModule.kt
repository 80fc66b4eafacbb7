/*
 * Builds the Dagger bindings for tracks: two Retrofit services, one cached repository each for
 * routes and activities, and the interactors layered on them. Routes and activities use the same
 * network data source type but keep their local copies under separate folders in the app files
 * directory. They are told apart only by the ROUTE and ACTIVITY qualifiers, so each consumer must
 * ask for the matching name. Local copies go through a serialization mapper and then a validator
 * that combines reachability and timestamp strategies, with the cache repository falling back to
 * the network source. A similar chain over Gson strings backs directory contents, and a
 * file-system cache in front of a download source backs file fetching and deleting.
 */
package com.calvitec.link.main.di.features.tracks

import android.content.Context

import com.calvitec.link.main.features.common.repository.TrackCacheRepository
import com.calvitec.link.main.features.files.DownloadFileDatasource
import com.calvitec.link.main.features.files.FileService
import com.calvitec.link.main.features.files.FileSystemDataSource
import com.calvitec.link.main.features.track.datasource.DirectoryNetworkDataSource
import com.calvitec.link.main.features.track.datasource.GetLastTracksNetworkDataSource
import com.calvitec.link.main.features.track.datasource.GetTrackDownloadUrlDataSource
import com.calvitec.link.main.features.track.datasource.GetTrackShareUrlDataSource
import com.calvitec.link.main.features.track.datasource.TrackNetworkDataSource
import com.calvitec.link.main.features.track.datasource.TrackUploadNetworkDataSource
import com.calvitec.link.main.features.track.entity.DirectoryContentEntity
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.interactor.DefaultUploadActivityFileInteractor
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor
import com.calvitec.link.main.features.track.mapper.DirectoryContentEntityToDirectoryContentMapper
import com.calvitec.link.main.features.track.mapper.GraphicEntityToChartsMapper
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper
import com.calvitec.link.main.features.track.mapper.TrackEntitytoTrackDetailMapper
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.DefaultTrackDetail
import com.calvitec.link.main.features.track.model.DirectoryContent
import com.calvitec.link.main.features.track.model.DownloadTrackUrl
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity
import com.calvitec.link.main.features.track.repository.TrackUploadRepository
import com.calvitec.link.main.features.track.service.TrackService
import com.calvitec.link.main.helpers.FileSystemStorageDataSource
import com.calvitec.link.main.helpers.structure.StringToUnitMapper
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import com.zalrivex.harmony.kotlin.android.repository.validator.vastra.strategies.reachability.ReachabilityValidationStrategy
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toDeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toDeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toGetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toPutInteractor
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository
import com.zalrivex.harmony.kotlin.core.repository.withMapping
import com.zalrivex.harmony.kotlin.core.repository.datasource.DataSourceVastraValidator
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.SerializationDataSourceMapper
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.mapper.ByteArrayToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ByteArrayToModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToByteArrayMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToByteArrayMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToStringMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.StringToModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.VoidMapper
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.ValidationServiceManager
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategy

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

/**
 * The module holds no state; every provider builds its result from its arguments, and the private
 * helper providesRepository is plain code that Dagger never sees as a binding.
 */
@Module
class TracksModule {

    @Singleton
    @Provides
    fun providesTrackService(@Named("USER") retrofit: Retrofit): TrackService {
       return retrofit.create(TrackService::class.java)
    }

    /**
     * FileService is built from the Retrofit qualified "USER_NO_AUTH", a different instance from
     * the one behind TrackService.
     */
    @Singleton
    @Provides
    fun providesFileService(@Named("USER_NO_AUTH") retrofit: Retrofit): FileService {
        return retrofit.create(FileService::class.java)
    }

    /**
     * Any unqualified File injected from this graph resolves to the app's internal files
     * directory.
     */
    @Singleton
    @Provides
    fun provideFilesDir(context: Context): File {
        return context.filesDir
    }

    /**
     * The ROUTE constant is both this binding's qualifier and, through providesRepository, the
     * folder name, so the route cache lives in filesDir/Routes.
     */
    @Provides
    @Singleton
    @Named(ROUTE)
    fun providesRoutesRepository(
        networkDatasource: TrackNetworkDataSource,
        context: Context
    ): TrackCacheRepository<TrackEntity> {
        return providesRepository(networkDatasource, ROUTE, context)
    }

    /**
     * This is the same construction as the route repository, with ACTIVITY as qualifier and
     * folder, so activities are cached in filesDir/Activities and never mixed with routes.
     */
    @Provides
    @Singleton
    @Named(ACTIVITY)
    fun providesActivitiesRepository(
        networkDatasource: TrackNetworkDataSource,
        context: Context
    ): TrackCacheRepository<TrackEntity> {
        return providesRepository(networkDatasource, ACTIVITY, context)
    }

    /**
     * Each call builds fresh mappers and storage, so the ROUTE and ACTIVITY singletons share
     * nothing local. storageDataSourceRoot is a subfolder name resolved against context.filesDir.
     */
    private fun providesRepository(
        networkDatasource: TrackNetworkDataSource,
        storageDataSourceRoot: String,
        context: Context
    ): TrackCacheRepository<TrackEntity> {

        // These four binary mappers convert TrackEntity values and lists to and from bytes. Reader
        // and writer must agree on the format, or stored files won't read back.
        val modelToByteArrayMapper: ModelToByteArrayMapper<TrackEntity> = ModelToByteArrayMapper()
        val byteArrayToModelMapper: ByteArrayToModelMapper<TrackEntity> = ByteArrayToModelMapper()
        val byteArrayToListModelMapper: ByteArrayToListModelMapper<TrackEntity> =
            ByteArrayToListModelMapper()
        val listModelToByteArrayMapper: ListModelToByteArrayMapper<TrackEntity> =
            ListModelToByteArrayMapper()

        // For example, storageDataSourceRoot "Routes" gives File(filesDir, "Routes"). This one
        // instance fills the three data-source slots of the serializer below.
        val fileSystemStorageDataSource =
            FileSystemStorageDataSource(File(context.filesDir, storageDataSourceRoot))

        // The same storage object is passed for the three storage roles. It is followed by the two
        // readers (bytes to model or list) and the two writers (model or list to bytes).
        val serializationDataSourceMapper: SerializationDataSourceMapper<TrackEntity> =
            SerializationDataSourceMapper(
                fileSystemStorageDataSource,
                fileSystemStorageDataSource,
                fileSystemStorageDataSource,
                byteArrayToModelMapper,
                byteArrayToListModelMapper,
                modelToByteArrayMapper,
                listModelToByteArrayMapper
            )

        // The validator wraps the serialized store in all three local roles. Its
        // ValidationServiceManager combines a reachability strategy built on the context with a
        // timestamp strategy.
        val localDatasourceValidated =
            DataSourceVastraValidator(
                serializationDataSourceMapper,
                serializationDataSourceMapper,
                serializationDataSourceMapper,
                ValidationServiceManager(
                    listOf(
                        ReachabilityValidationStrategy(context),
                        TimestampValidationStrategy()
                    )
                )
            )

        // The validated local store fills the first three slots and networkDatasource fills the
        // fourth and sixth, with a VoidDataSource in the fifth. Other repositories in this module
        // put VoidDeleteDataSource in that last slot, so here deletes also reach the network
        // source.
        return TrackCacheRepository(
            localDatasourceValidated,
            localDatasourceValidated,
            localDatasourceValidated,
            networkDatasource,
            VoidDataSource(),
            networkDatasource
        )
    }

    /**
     * Each TrackEntity from the ACTIVITY cache is converted to an Activity by the injected mapper
     * before the GetAll interactor returns it.
     */
    @Singleton
    @Provides
    fun providesGetActivitiesInteractor(
        mapper: TrackEntityToActivityMapper,
        @Named(ACTIVITY) repository: TrackCacheRepository<TrackEntity>
    ): GetAllInteractor<Activity> {
        return repository.withMapping(mapper).toGetAllInteractor()
    }

    /**
     * This mirrors the activity listing but uses the ROUTE repository and the route mapper.
     * Swapping either qualifier would list one kind as the other.
     */
    @Singleton
    @Provides
    fun providesGetRoutesInteractor(
        mapper: TrackerEntityToRouteMapper,
        @Named(ROUTE) repository: TrackCacheRepository<TrackEntity>
    ): GetAllInteractor<Route> {
        return repository.withMapping(mapper).toGetAllInteractor()
    }

    /**
     * DeleteAllInteractor has no type parameter, so the ROUTE or ACTIVITY qualifier is all that
     * tells these two bindings apart.
     */
    @Provides
    @Singleton
    @Named(ROUTE)
    fun providesDeleteallRoutesInteractor(@Named(ROUTE) cacheRepository: TrackCacheRepository<TrackEntity>): DeleteAllInteractor {
        return cacheRepository.toDeleteAllInteractor()
    }

    /**
     * This is the activity counterpart of the route delete-all binding and clears only the
     * ACTIVITY cache repository.
     */
    @Provides
    @Singleton
    @Named(ACTIVITY)
    fun providesDeleteallActivitiesInteractor(@Named(ACTIVITY) cacheRepository: TrackCacheRepository<TrackEntity>): DeleteAllInteractor {
        return cacheRepository.toDeleteAllInteractor()
    }

    /**
     * Single-item and delete-all interactors are both derived from the same ACTIVITY repository,
     * so they act on one cache, and they run on the injected CoroutineScope.
     */
    @Provides
    @Singleton
    fun providesDeleteActivitiesInteractor(
        @Named(ACTIVITY) cacheRepository: TrackCacheRepository<TrackEntity>,
        coroutineScope: CoroutineScope
    ): DeleteActivityInteractor {
        return DeleteActivityInteractor(
            cacheRepository.toDeleteInteractor(),
            cacheRepository.toDeleteAllInteractor(),
            coroutineScope
        )
    }

    /**
     * This is the route counterpart of the activity delete interactor and draws both interactors
     * from the ROUTE repository.
     */
    @Provides
    @Singleton
    fun providesDeleteRoutesInteractor(
        @Named(ROUTE) cacheRepository: TrackCacheRepository<TrackEntity>,
        coroutineScope: CoroutineScope
    ): DeleteRouteInteractor {
        return DeleteRouteInteractor(
            cacheRepository.toDeleteInteractor(),
            cacheRepository.toDeleteAllInteractor(),
            coroutineScope
        )
    }

    /**
     * Uploads go through TrackUploadRepository with the route mapper on one side and a VoidMapper
     * on the other. The interactor also receives a delete-all over the ROUTE cache and the shared
     * scope.
     */
    @Provides
    @Singleton
    fun providesUploadRouteInteractor(
        @Named(ROUTE) cacheRepository: TrackCacheRepository<TrackEntity>,
        repository: TrackUploadRepository,
        mapper: TrackerEntityToRouteMapper,
        coroutineScope: CoroutineScope
    ): UploadRouteInteractor {
        return UploadRouteInteractor(
            repository.withMapping(mapper, VoidMapper())
                .toPutInteractor(), cacheRepository.toDeleteAllInteractor(), coroutineScope
        )
    }

    /**
     * This matches the route upload but pairs the activity mapper with the ACTIVITY cache's
     * delete-all.
     */
    @Provides
    @Singleton
    fun providesUploadActivityInteractor(
        @Named(ACTIVITY) cacheRepository: TrackCacheRepository<TrackEntity>,
        repository: TrackUploadRepository,
        mapper: TrackEntityToActivityMapper,
        coroutineScope: CoroutineScope
    ): UploadActivityInteractor {
        return UploadActivityInteractor(
            repository.withMapping(mapper, VoidMapper())
                .toPutInteractor(), cacheRepository.toDeleteAllInteractor(), coroutineScope
        )
    }

    /**
     * This exposes the concrete upload network source as PutDataSource<File> so it can be injected
     * by interface type.
     */
    @Provides
    @Singleton
    fun providesUploadTrackDatadource(datasource: TrackUploadNetworkDataSource): PutDataSource<File> {
        return datasource
    }

    /**
     * Unlike the detail interactors, this builds its mapper chain inline: StringToUnitMapper
     * inside GraphicEntityToChartsMapper inside TrackEntitytoTrackDetailMapper.
     */
    @Provides
    @Singleton
    fun providesUploadTrackInteractor(repository: TrackUploadRepository): PutInteractor<DefaultTrackDetail> {
        return repository.withMapping(
            TrackEntitytoTrackDetailMapper(GraphicEntityToChartsMapper(StringToUnitMapper())),
            VoidMapper()
        ).toPutInteractor()
    }

    /**
     * This binds the download-URL source to GetDataSource<DownloadTrackUrl>, which the next
     * provider consumes.
     */
    @Provides
    @Singleton
    fun providesGetTrackDownloadDatasource(datasource: GetTrackDownloadUrlDataSource): GetDataSource<DownloadTrackUrl> {
        return datasource
    }

    /**
     * The source is wrapped straight into a get repository and interactor, with no cache or
     * validator in between.
     */
    @Provides
    @Singleton
    fun providesGetTrackDownloadInteractor(datasource: GetDataSource<DownloadTrackUrl>): GetInteractor<DownloadTrackUrl> {
        return datasource.toGetRepository().toGetInteractor()
    }

    /**
     * This exposes the last-tracks network source by its GetDataSource interface.
     */
    @Singleton
    @Provides
    fun providesGetLastTracksDatasource(
        datasource: GetLastTracksNetworkDataSource
    ): GetDataSource<TrackLastUploadsIdsEntity> {
        return datasource
    }

    /**
     * Both detail interactors share the type GetInteractor<DefaultTrackDetail>, so the qualifier
     * on the binding and on the repository decides whether route or activity cache is read.
     */
    @Provides
    @Singleton
    @Named(ROUTE)
    fun providesRouteDetailInteractor(
        mapper: TrackEntitytoTrackDetailMapper,
        @Named(ROUTE) repository: TrackCacheRepository<TrackEntity>
    ):
            GetInteractor<DefaultTrackDetail> {
        return repository.withMapping(mapper).toGetInteractor()
    }

    /**
     * This reads details from the ACTIVITY cache, using the same injected detail mapper as the
     * route version.
     */
    @Provides
    @Singleton
    @Named(ACTIVITY)
    fun providesActivityDetailInteractor(
        mapper: TrackEntitytoTrackDetailMapper,
        @Named(ACTIVITY) repository: TrackCacheRepository<TrackEntity>
    ): GetInteractor<DefaultTrackDetail> {
        return repository.withMapping(mapper).toGetInteractor()
    }

    /**
     * The file-system source fills the local get and delete slots, NoOpPutDataSource the put slot
     * and downloadFileDatasource the network get, while the network put and delete slots do
     * nothing.
     */
    @Singleton
    @Provides
    fun providesDownloadFileInteractor(
        downloadFileDatasource: DownloadFileDatasource,
        getFileSystemDataSource: FileSystemDataSource
    ): GetInteractor<File> {
        return CacheRepository(
            getFileSystemDataSource,
            NoOpPutDataSource(),
            getFileSystemDataSource,
            downloadFileDatasource,
            VoidDataSource(),
            VoidDeleteDataSource()
        ).toGetInteractor()
    }

    // Hands the given value back without storing it anywhere.
    class NoOpPutDataSource() : PutDataSource<File> {

        /**
         * The query is ignored and the given file is returned unchanged; a null value throws
         * UnsupportedOperationException.
         */
        override suspend fun put(query: Query, value: File?): File {
            return value ?: throw UnsupportedOperationException()
        }

        /**
         * The list is handed back as is, so an empty list comes back empty, and only null throws.
         */
        override suspend fun putAll(query: Query, value: List<File>?): List<File> {
            return value ?: throw UnsupportedOperationException()
        }


    }

    /**
     * This has the same layout as the download interactor except for a VoidDataSource<File> in the
     * put slot, and it is qualified FILE.
     */
    @Singleton
    @Provides
    @Named(FILE)
    fun providesDeleteFileInteractor(
        downloadFileDatasource: DownloadFileDatasource,
        getFileSystemDataSource: FileSystemDataSource
    ): DeleteInteractor {
        return CacheRepository(
            getFileSystemDataSource,
            VoidDataSource<File>(),
            getFileSystemDataSource,
            downloadFileDatasource,
            VoidDataSource(),
            VoidDeleteDataSource()
        ).toDeleteInteractor()
    }

    /**
     * The share-URL source becomes a get repository and a GetAll interactor bound to the injected
     * scope. GetShareUrlInteractor receives that interactor together with the same scope.
     */
    @Singleton
    @Provides
    fun provideShareUrlInteractor(
        scope: CoroutineScope,
        shareUrlDataSource: GetTrackShareUrlDataSource
    ): GetShareUrlInteractor {
        // The GetAll interactor is given the scope here as well as being passed with it to
        // GetShareUrlInteractor on the next line.
        val interactor = shareUrlDataSource.toGetRepository()
            .toGetAllInteractor(scope)

        return GetShareUrlInteractor(interactor, scope)
    }

    /**
     * This binds the module's default implementation to the UploadActivityFileInteractor interface
     * type.
     */
    @Singleton
    @Provides
    fun providesUploadFileInteractor(uploadFile: DefaultUploadActivityFileInteractor): UploadActivityFileInteractor {
        return uploadFile
    }

    /**
     * ROUTE and ACTIVITY serve both as qualifier names and as cache folder names under filesDir.
     * Renaming either changes the folder, so files cached earlier would no longer be read.
     */
    companion object {
        const val ROUTE = "Routes"
        const val ACTIVITY = "Activities"
        const val FILE = "FILE"
    }

    /**
     * This exposes the directory network source by interface, for the directory assembler to take
     * as its network get slot.
     */
    @Singleton
    @Provides
    fun providesDirectoryNetworkDataSource(datasource: DirectoryNetworkDataSource): GetDataSource<DirectoryContentEntity> {
        return datasource
    }

    /**
     * This binding is unscoped, so each injection point may receive the mapper Dagger supplies for
     * it rather than one shared instance.
     */
    @Provides
    fun providesDirectoryContentEntityToDirectoryContentMapper(mapper: DirectoryContentEntityToDirectoryContentMapper): Mapper<DirectoryContentEntity, DirectoryContent> {
        return mapper
    }

    /**
     * Directory contents are stored as Gson text in the DeviceStorageDataSource qualified
     * "directories". They pass through the same reachability and timestamp validation as the track
     * caches and are fetched from the network source when needed.
     */
    @Provides
    @Singleton
    fun providesDirectoryStorageAssembler(
        @Named("directories") deviceStorageDataSource: DeviceStorageDataSource<String>,
        networkDatasource: GetDataSource<DirectoryContentEntity>,
        mapper: Mapper<DirectoryContentEntity, DirectoryContent>,
        context: Context
    ): GetInteractor<DirectoryContent> {
        // One Gson instance is shared by all four string mappers, so writing and reading use the
        // same settings.
        val gson = Gson()
        val modelToStringMapper: ModelToStringMapper<DirectoryContentEntity> =
            ModelToStringMapper(gson)
        val stringToModelMapper: StringToModelMapper<DirectoryContentEntity> =
            StringToModelMapper(DirectoryContentEntity::class.java, gson)
        val listModelToStringMapper: ListModelToStringMapper<DirectoryContentEntity> =
            ListModelToStringMapper(gson)
        // The anonymous TypeToken subclass keeps the List<DirectoryContentEntity> element type
        // that erasure would otherwise drop when parsing lists.
        val stringToListModelMapper: StringToListModelMapper<DirectoryContentEntity> =
            StringToListModelMapper(
                object :
                    TypeToken<List<DirectoryContentEntity>>() {},
                gson
            )

        // Device storage fills the three storage roles, followed by the string readers and then
        // the string writers, in the same order as the track serializer.
        val serializationDataSourceMapper: SerializationDataSourceMapper<DirectoryContentEntity> =
            SerializationDataSourceMapper(
                deviceStorageDataSource,
                deviceStorageDataSource,
                deviceStorageDataSource,
                stringToModelMapper,
                stringToListModelMapper,
                modelToStringMapper,
                listModelToStringMapper
            )

        // The validator wraps the directory serializer exactly as in providesRepository, combining
        // the reachability and timestamp strategies.
        val localDatasourceValidated =
            DataSourceVastraValidator(
                serializationDataSourceMapper,
                serializationDataSourceMapper,
                serializationDataSourceMapper,
                ValidationServiceManager(
                    listOf(
                        ReachabilityValidationStrategy(context),
                        TimestampValidationStrategy()
                    )
                )
            )
        // VoidDeleteDataSource in the last slot keeps deletes from reaching the network.
        // withMapping then converts each DirectoryContentEntity into DirectoryContent on the way
        // out.
        val repository = CacheRepository(
            localDatasourceValidated,
            localDatasourceValidated,
            localDatasourceValidated,
            networkDatasource,
            VoidDataSource(),
            VoidDeleteDataSource()
        ).withMapping(
            mapper
        )

        // Only a get interactor is exposed, so callers can read directory contents but cannot
        // write or delete them through this binding.
        return repository.toGetInteractor()
    }
}
