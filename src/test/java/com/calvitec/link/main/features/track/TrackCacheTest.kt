package com.calvitec.link.main.features.track

import android.app.Application
import com.calvitec.link.main.features.common.repository.TrackCacheRepository
import com.calvitec.link.main.features.track.datasource.TrackNetworkDataSource
import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.query.ActivitiesQuery
import com.calvitec.link.main.features.track.query.RoutesQuery
import com.calvitec.link.main.features.track.service.TrackService
import com.calvitec.link.main.helpers.FileSystemStorageDataSource
import com.calvitec.link.main.helpers.md5
import com.calvitec.link.screens.filter.model.CalendarSelection
import com.zalrivex.harmony.kotlin.android.repository.validator.vastra.strategies.reachability.ReachabilityValidationStrategy
import com.zalrivex.harmony.kotlin.core.repository.datasource.DataSourceVastraValidator
import com.zalrivex.harmony.kotlin.core.repository.datasource.SerializationDataSourceMapper
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDataSource
import com.zalrivex.harmony.kotlin.core.repository.mapper.ByteArrayToListModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ByteArrayToModelMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ListModelToByteArrayMapper
import com.zalrivex.harmony.kotlin.core.repository.mapper.ModelToByteArrayMapper
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.CacheSyncOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.MainSyncOperation
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.ValidationServiceManager
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategy
import com.zalrivex.harmony.kotlin.core.ext.Dates
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The track lists' cache, built as the app builds it: pages cached in files under the query's
 * key, with the web service behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackCacheTest {

    private val context = RuntimeEnvironment.getApplication()
    private val root = File(context.filesDir, "Activities")
    private val requests = mutableListOf<List<Any?>>()

    private val service = object : TrackService {
        override suspend fun getTracks(trackType: String?, category: String?, startDate: String?, endDate: String?,
                                       directory: String?, page: Int?): List<TrackEntity> {
            requests += listOf(trackType, category, startDate, endDate, directory, page)
            return if (page == 0) listOf(track("$trackType-${requests.size}")) else emptyList()
        }

        override suspend fun getDownloadTrakUrl(slug: String) = TODO()
        override suspend fun deleteTrack(slug: String) = TODO()
        override suspend fun fetchTrackDetail(slug: String) = TODO()
        override suspend fun getPublicTrakUrl(slug: String) = TODO()
        override suspend fun getuserLastTracks() = TODO()
        override suspend fun getDirectoriesTracks(trackType: String?, directory: String?) = TODO()
    }

    private val repository = run {
        val files = FileSystemStorageDataSource(root)
        val serialized = SerializationDataSourceMapper(files, files, files, ByteArrayToModelMapper<TrackEntity>(),
            ByteArrayToListModelMapper<TrackEntity>(), ModelToByteArrayMapper<TrackEntity>(), ListModelToByteArrayMapper<TrackEntity>())
        val validated = DataSourceVastraValidator(serialized, serialized, serialized,
            ValidationServiceManager(listOf(ReachabilityValidationStrategy(context), TimestampValidationStrategy())))
        val network = TrackNetworkDataSource(service)
        TrackCacheRepository(validated, validated, validated, network, VoidDataSource(), network)
    }

    private val bike = Category("tracks.common.bike", "Bike", true)
    private val march = CalendarSelection(Dates.of(2021, Calendar.MARCH, 15), CalendarSelection.SelectionType.MONTHLY)

    private fun track(slug: String) = TrackEntity(1, "Ride", slug, CategoryEntity(bike.id, bike.name, true), null, null,
        null, null, null, null, null, null, null, "activity", null, Date())

    @Test
    fun `each page of a filter is cached under its own key and read back until a refresh`() = runBlocking {
        val page0 = repository.getAll(ActivitiesQuery(bike, march, 0), CacheSyncOperation)
        assertEquals(listOf("activity", "tracks.common.bike", "2021-03-01", "2021-03-31", null, 0), requests.single())
        val key = "Bike::$march".md5()
        assertTrue(File(root, "$key/0").isFile)

        assertEquals(page0.map { it.slug }, repository.getAll(ActivitiesQuery(bike, march, 0), CacheSyncOperation).map { it.slug })
        assertEquals(1, requests.size)

        assertEquals(emptyList<TrackEntity>(), repository.getAll(ActivitiesQuery(bike, march, 1), CacheSyncOperation))
        assertTrue(File(root, "$key/1").isFile)
        repository.getAll(ActivitiesQuery(null, march, 0), CacheSyncOperation)
        assertEquals(3, requests.size)

        val refreshed = repository.getAll(ActivitiesQuery(bike, march, 0), MainSyncOperation)
        assertEquals(4, requests.size)
        assertEquals(refreshed.map { it.slug }, repository.getAll(ActivitiesQuery(bike, march, 0), CacheOperation).map { it.slug })
    }

    @Test
    fun `routes are keyed by folder too, and clearing the cache sends the next read to the service`() = runBlocking {
        repository.getAll(RoutesQuery(null, march, listOf("Alps", "2021"), 0), CacheSyncOperation)
        assertEquals(listOf("route", null, null, null, "Alps/2021", 0), requests.single())
        assertTrue(File(root, "${"default::${march.range()}".md5()}/${"Alps/2021".md5()}/0").isFile)

        repository.deleteAll(AllObjectsQuery(), CacheOperation)
        assertEquals(0, root.listFiles()!!.size)
        repository.getAll(RoutesQuery(null, march, listOf("Alps", "2021"), 0), CacheSyncOperation)
        assertEquals(2, requests.size)
    }
}
