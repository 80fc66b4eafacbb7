/*
 * Parses one JSON track with Gson into a TrackEntity and passes it to three mappers. The activity
 * and route list mappers each accept only their own track_type. The detail mapper turns the nested
 * speed graphic into charts with units. The track helper changes only track_type, so every case
 * reads the same other fields.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Tracks as the web service sends them, through the entity-to-model mappers.
 */
class TrackMappersTest {

    private val activityMapper = TrackEntityToActivityMapper(CategoryEntityToCategoryMapper())
    private val routeMapper = TrackerEntityToRouteMapper(CategoryEntityToCategoryMapper())
    private val detailMapper = TrackEntitytoTrackDetailMapper(GraphicEntityToChartsMapper(StringToUnitMapper()))

    /**
     * The only graphic sent is speed against time. Its time unit is one the unit mapper turns into
     * Unit.other, as the detail test asserts.
     */
    private fun track(type: String) = Gson().fromJson("""{"id":7,"title":"Ride","slug":"ride-7",
        "category":{"id":"tracks.common.bike","name":"Bike","active":true},"date_upload":1600000100,
        "date_creation":1600000000,"ascent":560.0,"duration":3720.0,"distance":12.34,"track_type":"$type",
        "graphics":{"speed_graphics":{"units":{"distance":"km","speed":"km/h","time":"furlongs"},
        "with_respect_to_time":[[0,10.5],[60,12]]}}}""", TrackEntity::class.java)

    @Test
    fun `a track of another or unknown type is refused by the list mappers`() {
        // assertThrows passes on the named class or any subclass of it. The activity mapper is
        // therefore only checked for some RuntimeException, while the route mapper must throw
        // ObjectNotValidException.
        assertThrows(RuntimeException::class.java) { activityMapper.map(track("route")) }
        assertThrows(ObjectNotValidException::class.java) { routeMapper.map(track("activity")) }
        assertThrows(RuntimeException::class.java) { activityMapper.map(track("workout")) }
        assertThrows(ObjectNotValidException::class.java) { routeMapper.map(track("workout")) }
    }

    @Test
    fun `details map a chart's unknown unit to other, and leave out the charts not sent`() {
        val activity = detailMapper.map(track("activity"))
        // Each [x, y] pair becomes a Point of doubles, so the JSON integer 12 comes out as 12.0.
        val speed = activity.charts!!.speedVsTime!!
        assertEquals(Unit.other, speed.xUnit)
        assertEquals(Unit.kilometersPerHour, speed.yUnit)
        assertEquals(listOf(Point(0.0, 10.5), Point(60.0, 12.0)), speed.points)
        // No graphics for speed against distance or elevation against time were sent, so those
        // charts stay null instead of being empty.
        assertNull(activity.charts!!.speedVsDistance)
        assertNull(activity.charts!!.elevationVsTime)
    }
}
