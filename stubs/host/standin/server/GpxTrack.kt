// Stand-in for the web service's track processing: reads an uploaded GPX file and works out what the service reports of a track.
package standin.server

import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.OffsetDateTime
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.w3c.dom.Element

/** One point of a track: degrees, metres, epoch milliseconds, beats per minute. */
class TrackPoint(val lat: Double, val lon: Double, val ele: Double?, val time: Long?, val heartRate: Double?)

/**
 * What a file gives: its name, description and activity type when it says them, and its points
 * (none for a file that is not GPX). Distances are in km, ascent in m, times in epoch ms.
 */
class GpxTrack(val name: String?, val description: String?, val type: String?, val points: List<TrackPoint>) {

    /** Cumulative haversine distance at each point, km. */
    val distances: List<Double> = points.indices.scan(0.0) { d, i -> if (i == 0) d else d + haversine(points[i - 1], points[i]) }.drop(1)
    val distance: Double = distances.lastOrNull() ?: 0.0
    private val elevations = points.mapNotNull { it.ele }
    val ascent: Double = elevations.zipWithNext { a, b -> (b - a).coerceAtLeast(0.0) }.sum()
    val descent: Double = elevations.zipWithNext { a, b -> (a - b).coerceAtLeast(0.0) }.sum()
    val start: Long? = points.firstOrNull()?.time
    val end: Long? = points.lastOrNull()?.time
    /** Seconds from the first to the last point, or null without times. */
    val duration: Double? = if (start != null && end != null) (end - start) / 1000.0 else null

    private val timed = start != null && points.all { it.time != null }
    private fun minutes(p: TrackPoint) = (p.time!! - start!!) / 60000.0

    /** Speed at each point after the first, km/h, from the distance and time since the previous one. */
    private val speeds: List<Pair<Int, Double>> = if (!timed) emptyList() else (1 until points.size).mapNotNull { i ->
        val hours = (points[i].time!! - points[i - 1].time!!) / 3_600_000.0
        if (hours > 0) i to (distances[i] - distances[i - 1]) / hours else null
    }

    /** The "graphics" object: each series against distance (km) and time (min since the start). */
    fun graphics(): Map<String, Any?>? {
        if (points.isEmpty()) return null
        fun series(values: List<Pair<Int, Double>>, key: String, unit: String) = if (values.isEmpty()) null else mapOf(
            "units" to mapOf("distance" to "km", key to unit, "time" to "min"),
            "with_respect_to_distance" to values.map { (i, v) -> listOf(distances[i], v) },
            "with_respect_to_time" to if (timed) values.map { (i, v) -> listOf(minutes(points[i]), v) } else null
        )
        return mapOf(
            "elevations_graphics" to series(points.indices.mapNotNull { i -> points[i].ele?.let { i to it } }, "elevation", "m"),
            "speed_graphics" to series(speeds, "speed", "km/h"),
            "heart_rate_graphics" to series(points.indices.mapNotNull { i -> points[i].heartRate?.let { i to it } }, "heart_rate", "bpm")
        )
    }

    /** The "public_statistics" list: only what the points give. */
    fun statistics(): List<Map<String, Any>> {
        if (points.isEmpty()) return emptyList()
        fun stat(id: String, name: String, value: Double, units: String) = mapOf("id" to id, "name" to name, "val" to value, "units" to units)
        val heartRates = points.mapNotNull { it.heartRate }
        return listOfNotNull(
            stat("distance", "Distance", distance, "km"),
            duration?.let { stat("duration", "Duration", it / 60, "min") },
            duration?.takeIf { it > 0 }?.let { stat("speed_avg", "Average speed", distance / (it / 3600), "km/h") },
            speeds.maxOfOrNull { it.second }?.let { stat("speed_max", "Maximum speed", it, "km/h") },
            elevations.takeIf { it.isNotEmpty() }?.let { stat("ascent", "Ascent", ascent, "m") },
            elevations.takeIf { it.isNotEmpty() }?.let { stat("descent", "Descent", descent, "m") },
            elevations.maxOrNull()?.let { stat("ele_max", "Maximum elevation", it, "m") },
            elevations.minOrNull()?.let { stat("ele_min", "Minimum elevation", it, "m") },
            heartRates.takeIf { it.isNotEmpty() }?.let { stat("hr_avg", "Average heart rate", it.average(), "bpm") },
            heartRates.maxOrNull()?.let { stat("hr_max", "Maximum heart rate", it, "bpm") }
        )
    }

    companion object {
        private fun haversine(a: TrackPoint, b: TrackPoint): Double {
            val h = sin(Math.toRadians(b.lat - a.lat) / 2).pow(2) +
                cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(Math.toRadians(b.lon - a.lon) / 2).pow(2)
            return 2 * 6371.0088 * asin(sqrt(h))
        }

        /** Reads a GPX file (track points, else route points); anything else gives a track with no points. */
        fun read(bytes: ByteArray): GpxTrack {
            val root = try {
                DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                    .newDocumentBuilder().parse(ByteArrayInputStream(bytes)).documentElement
            } catch (e: Exception) {
                null
            }
            if (root == null || root.localName != "gpx") return GpxTrack(null, null, null, emptyList())
            fun Element.all(name: String) = getElementsByTagNameNS("*", name).let { l -> (0 until l.length).map { l.item(it) as Element } }
            fun Element.child(name: String) = all(name).firstOrNull { it.parentNode == this }?.textContent?.trim()?.takeIf { it.isNotEmpty() }
            fun time(s: String) = try { Instant.parse(s).toEpochMilli() } catch (e: Exception) { OffsetDateTime.parse(s).toInstant().toEpochMilli() }
            val owner = (root.all("trk") + root.all("rte") + root.all("metadata")).firstOrNull { it.child("name") != null }
            val points = root.all("trkpt").ifEmpty { root.all("rtept") }.map { p ->
                TrackPoint(
                    p.getAttribute("lat").toDouble(), p.getAttribute("lon").toDouble(),
                    p.child("ele")?.toDouble(), p.child("time")?.let(::time),
                    (p.all("hr") + p.all("heartrate")).firstOrNull()?.textContent?.trim()?.toDoubleOrNull()
                )
            }
            return GpxTrack(owner?.child("name"), owner?.child("desc"), root.all("trk").firstOrNull()?.child("type"), points)
        }
    }
}
