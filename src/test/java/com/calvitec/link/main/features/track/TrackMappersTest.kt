package com.calvitec.link.main.features.track

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper
import com.calvitec.link.main.features.track.entity.TrackEntity
import com.calvitec.link.main.features.track.mapper.GraphicEntityToChartsMapper
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper
import com.calvitec.link.main.features.track.mapper.TrackEntitytoTrackDetailMapper
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper
import com.calvitec.link.main.helpers.structure.Point
import com.calvitec.link.main.helpers.structure.StringToUnitMapper
import com.calvitec.link.main.helpers.structure.Unit
import com.google.gson.Gson
import com.zalrivex.harmony.kotlin.core.repository.error.ObjectNotValidException
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

/**
 * Tracks as the web service sends them, through the entity-to-model mappers.
 */
class TrackMappersTest {

    private val activityMapper = TrackEntityToActivityMapper(CategoryEntityToCategoryMapper())
    private val routeMapper = TrackerEntityToRouteMapper(CategoryEntityToCategoryMapper())
    private val detailMapper = TrackEntitytoTrackDetailMapper(GraphicEntityToChartsMapper(StringToUnitMapper()))

    private fun track(type: String) = Gson().fromJson("""{"id":7,"title":"Ride","slug":"ride-7",
        "category":{"id":"tracks.common.bike","name":"Bike","active":true},"date_upload":1600000100,
        "date_creation":1600000000,"ascent":560.0,"duration":3720.0,"distance":12.34,"track_type":"$type",
        "graphics":{"speed_graphics":{"units":{"distance":"km","speed":"km/h","time":"furlongs"},
        "with_respect_to_time":[[0,10.5],[60,12]]}}}""", TrackEntity::class.java)

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @Test
    fun `activities and routes map their fields, with seconds turned into dates`() {
        val activity = activityMapper.map(track("activity"))
        assertEquals("ride-7", activity.slug)
        assertEquals("tracks.common.bike", activity.category.id)
        assertEquals(Date(1600000100000), activity.uploadDate)
        assertEquals(Date(1600000000000), activity.creationDate)
        assertEquals("12.3 km - 1:02 h", activity.toString())

        val route = routeMapper.map(track("route"))
        assertEquals("ride-7", route.slug)
        assertEquals(Date(1600000000000), route.creationDate)
    }

    @Test
    fun `a track of another or unknown type is refused by the list mappers`() {
        assertThrows(RuntimeException::class.java) { activityMapper.map(track("route")) }
        assertThrows(ObjectNotValidException::class.java) { routeMapper.map(track("activity")) }
        assertThrows(RuntimeException::class.java) { activityMapper.map(track("workout")) }
        assertThrows(ObjectNotValidException::class.java) { routeMapper.map(track("workout")) }
    }

    @Test
    fun `details show duration for activities, ascent otherwise, and charts with their units`() {
        val activity = detailMapper.map(track("activity"))
        assertEquals("12.3 km - 1:02 h", activity.data)
        assertEquals("activity", activity.trackType)
        assertEquals(Date(1600000000000), activity.creationDate)
        assertEquals("12.3 km - 560.0 m", detailMapper.map(track("workout")).data)

        val speed = activity.charts!!.speedVsTime!!
        assertEquals(Unit.other, speed.xUnit)
        assertEquals(Unit.kilometersPerHour, speed.yUnit)
        assertEquals(listOf(Point(0.0, 10.5), Point(60.0, 12.0)), speed.points)
        assertNull(activity.charts!!.speedVsDistance)
        assertNull(activity.charts!!.elevationVsTime)
    }
}
