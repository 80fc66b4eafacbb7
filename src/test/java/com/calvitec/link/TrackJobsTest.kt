/*
 * Exercises the activities and routes lists, track details, the map, delete, offline download,
 * share and file upload against app.server under Robolectric. Tracks are seeded on the server as
 * generated GPX text through activity() and route(). openTab stores the logged-in user, launches
 * the app, selects a bottom-navigation item and waits until that tab's TrackListFragment has rows.
 * rows() reads the list by binding every adapter position into a fresh view holder, so it also
 * sees items that are not laid out. row() instead scrolls to a position and returns the real view
 * on screen for clicking.
 */
package com.calvitec.link

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvitec.link.screens.Activities
import com.calvitec.link.screens.filter.FilterFragment
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.map.MapActivity
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity
import com.calvitec.link.screens.tracklist.TrackListFragment
import com.calvitec.link.view.chart.ChartView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import standin.map.MapStandIn
import standin.server.ServiceStandIn

@RunWith(RobolectricTestRunner::class)
class TrackJobsTest {

    @get:Rule
    val app = App()
    private val host get() = app.host
    private val server get() = app.server
    /**
     * Lazy, so the account is created on first use and only once per test instance; JUnit makes a
     * new instance for each test.
     */
    private val user by lazy { server.signUp("ana@example.com", "secret1", "Ana", "Pérez") }
    /**
     * Midnight at the start of the current month in the default zone. Tracks dated from here on
     * appear in the activities list, while one dated a day earlier does not, as the paging test
     * shows.
     */
    private val monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant()

    /** A GPX track of [n] points a minute apart from [start], heading north-east and climbing, with heart rates if [hr]. */
    private fun gpx(name: String, type: String = "running", start: Instant? = monthStart, n: Int = 4, hr: Boolean = false) =
        """<?xml version="1.0"?><gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>$name</name><type>$type</type><trkseg>""" +
            (0 until n).joinToString("") { i ->
                """<trkpt lat="${41 + i * 0.001}" lon="${2 + i * 0.001}"><ele>${100 + i * 5}</ele>""" +
                    (start?.let { "<time>${it.plusSeconds(60L * i)}</time>" } ?: "") + (if (hr) "<extensions><hr>${120 + i}</hr></extensions>" else "") + "</trkpt>"
            } + "</trkseg></trk></gpx>"

    /**
     * Uploaded with the kind "activity" under the file name "<name>.gpx".
     */
    private fun activity(name: String, start: Instant, hr: Boolean = false, type: String = "running") =
        server.upload(user, "$name.gpx", gpx(name, type, start, hr = hr).toByteArray(), "activity")

    /**
     * Routes carry no times. directory is a slash-separated path, so "Hills/High" nests High
     * inside Hills.
     */
    private fun route(name: String, directory: String? = null) =
        server.upload(user, "$name.gpx", gpx(name, start = null).toByteArray(), "route", directory = directory)

    /** Starts the app with the seeded user stored, and opens the tab of [item] on Home; returns its list screen. */
    private fun openTab(item: Int): TrackListFragment {
        host.app.getSharedPreferences("items-preferences", Context.MODE_PRIVATE).edit()
            .putString("storage.user.logged-user", """{"username":"${user.username}","first_name":"Ana"}""").commit()
        host.launch()
        host.waitFor("Home") { host.activity is HomeActivity }
        (host.activity as HomeActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
        host.settle()
        val list = openedList(item)
        // openedList alone would return the fragment before its data arrives, so this waits for
        // the first rows.
        host.waitFor("the list") { rows(list).isNotEmpty() }
        return list
    }

    /** The list screen of the tab of [item] on Home. */
    private fun openedList(item: Int) = (host.activity as HomeActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<TrackListFragment>().single { (it.screenGroup is Activities) == (item == R.id.activities) }

    private fun recycler(list: TrackListFragment) = list.requireView().findViewById<RecyclerView>(R.id.list)

    /** The row at [position] of [rv] as its adapter draws it. */
    private fun bound(rv: RecyclerView, position: Int): View {
        // The adapter's holder type is not known here, so the cast lets createViewHolder and
        // bindViewHolder take a plain ViewHolder. View type 0 is used for every position, and
        // rows() tells folder rows from track rows by which title is visible.
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder is made on each call and never attached, so reading it does not scroll or
        // change what is on screen.
        return adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** What each row of the list shows, in order: a folder's name, or a track's title (marked when kept offline). */
    private fun rows(list: TrackListFragment): List<String> {
        val rv = recycler(list)
        return (0 until rv.adapter!!.itemCount).map { i ->
            val row = bound(rv, i)
            val title = row.findViewById<TextView>(R.id.tv_track_title)
            // A folder reads "[Hills]", and a kept track reads "Coast (offline)". Activity titles
            // are dates, compared through date().
            if (title.visibility != View.VISIBLE) "[${row.findViewById<TextView>(R.id.tv_directory_title).text}]"
            else title.text.toString() + (if (row.findViewById<View>(R.id.iv_downloaded).visibility == View.VISIBLE) " (offline)" else "")
        }
    }

    /** The row on screen at [position] of [rv], scrolled to. */
    private fun row(rv: RecyclerView, position: Int): View {
        // The scroll is followed by a settle so a holder exists for the position. !! fails the
        // test if it is still not laid out.
        rv.scrollToPosition(position)
        host.settle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Long-presses [row] and picks the menu item [label]. */
    private fun menu(row: View, label: String) {
        // assertTrue makes sure the row handled the long press before the dialog is read.
        assertTrue(row.performLongClick())
        // The menu is a framework AlertDialog, unlike the AndroidX one that accept() reads. Items
        // are matched by toString(), and a label that is missing gives index -1.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog).clickOnItem(items.indexOf(label))
        host.settle()
    }

    /**
     * Presses the positive button of the newest dialog, which is taken as an AndroidX AlertDialog.
     */
    private fun accept() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
    }

    /**
     * Unlike the resource lookup in SettingsJobsTest, this reads a TextView's text on the current
     * activity.
     */
    private fun text(id: Int) = host.activity.findViewById<TextView>(id).text.toString()

    /** The track's date as the list shows it, or as details show it ([hour] "h"). */
    private fun date(t: ServiceStandIn.Track, hour: String = "hh") = SimpleDateFormat("dd/MM/yyyy - $hour:mm a").format(Date(t.date * 1000))

    @Test
    fun activitiesListPagesRefreshesAndOpensDetails() {
        // 24 runs fall one to 24 hours after monthStart, and the ride falls half an hour after it.
        // The old run falls a day before monthStart and should not appear.
        val runs = (1..24).map { activity("Run $it", monthStart.plusSeconds(3600L * it)) }
        val ride = activity("Ride", monthStart.plusSeconds(1800), type = "cycling")
        activity("Old run", monthStart.minusSeconds(86400))
        val list = openTab(R.id.activities)
        // date() turns the track's seconds into milliseconds. List rows use the "hh" hour, such as
        // 09:05, while details use "h", such as 9:05.
        val inPeriod = (runs + ride).sortedByDescending { it.date }.map(::date)
        // Scrolling to the end asks for the next page, until the server has none left.
        while (rows(list).size < inPeriod.size) {
            val shown = rows(list).size
            // One large scroll is enough to reach the end of the laid-out rows and trigger the
            // next page.
            recycler(list).scrollBy(0, 100_000)
            host.waitFor("the next page") { rows(list).size > shown }
        }
        // Exactly the 25 tracks in the period, newest first; "Old run" never appears.
        assertEquals(inPeriod, rows(list))

        // Thirty hours after monthStart, so it is newer than every earlier track.
        val latest = activity("Latest", monthStart.plusSeconds(3600L * 30))
        // The pull's spinner ends its animation only when drawn on a screen: its listener runs as it would then.
        val refresh = list.requireView().findViewById<SwipeRefreshLayout>(R.id.pull_to_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.waitFor("the refresh") { rows(list).firstOrNull() == date(latest) }
        // After the refresh only the first page is shown: 10 rows out of the 26 tracks now in the
        // period.
        assertEquals(10, rows(list).size)

        list.requireView().findViewById<View>(R.id.btn_filter).performClick()
        // The filter is added to the parent tab's child fragments, not to the list's own
        // fragments.
        val tab = list.requireParentFragment().childFragmentManager
        host.waitFor("the filter") { tab.fragments.any { it is FilterFragment } }
        val filter = tab.fragments.filterIsInstance<FilterFragment>().single()
        val categories = filter.requireView().findViewById<RecyclerView>(R.id.list)
        host.waitFor("the categories") { categories.adapter!!.itemCount > 1 }
        // The index is found on bound copies, which can see rows off screen, and the click goes to
        // the real row after scrolling to it.
        row(categories, (0 until categories.adapter!!.itemCount).first { bound(categories, it).findViewById<TextView>(R.id.tv_category).text == "Bike" }).performClick()
        filter.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Only the ride, uploaded as "cycling", is left under the Bike category.
        host.waitFor("the rides") { rows(list) == listOf(date(ride)) }

        row(recycler(list), 0).performClick()
        // The details title uses the "h" hour form, so it is compared with date(ride, "h").
        host.waitFor("details") { host.activity is TrackDetailsActivity && text(R.id.tv_track_title) == date(ride, "h") }
    }

    @Test
    fun routesListGoesIntoFoldersAndBackOut() {
        route("Coast")
        route("Ridge", "Hills")
        route("Peak", "Hills/High")
        val list = openTab(R.id.routes)
        // At the top level the Hills folder row comes before the Coast track, and High appears
        // only inside Hills.
        assertEquals(listOf("[Hills]", "Coast"), rows(list))
        val up = list.requireView().findViewById<View>(R.id.btn_back_directory)
        // The up button is hidden at the top and shown inside any folder.
        assertEquals(View.GONE, up.visibility)
        row(recycler(list), 0).performClick()
        host.waitFor("Hills") { rows(list) == listOf("[High]", "Ridge") }
        assertEquals(View.VISIBLE, up.visibility)
        row(recycler(list), 0).performClick()
        host.waitFor("High") { rows(list) == listOf("Peak") }
        up.performClick()
        host.waitFor("back to Hills") { rows(list) == listOf("[High]", "Ridge") }
        up.performClick()
        host.waitFor("back to the top") { rows(list) == listOf("[Hills]", "Coast") }
        assertEquals(View.GONE, up.visibility)

        // A route added from a file while a folder is shown goes into that folder.
        row(recycler(list), 0).performClick()
        host.waitFor("Hills") { rows(list) == listOf("[High]", "Ridge") }
        // Written without times, as a route, to the app's cache directory so the picker result can
        // point at it.
        val file = File(host.app.cacheDir, "dune.gpx").apply { writeText(gpx("Dune", start = null)) }
        addPicked(list, file)
        // The server stores the folder shown at upload time as the track's directory.
        assertEquals("Hills", server.allTracks.single { it.title == "Dune" }.directory)
        // Going back from details shows the same folder, now with the new route in it.
        host.back()
        host.waitFor("Hills with it") { "Dune" in rows(list) }
    }

    /** Adds [file] through the upload button of [list] and the file picker; waits for its details. */
    private fun addPicked(list: TrackListFragment, file: File) {
        list.requireView().findViewById<View>(R.id.btn_upload).performClick()
        // The picker request shows up in host.outside as an ACTION_GET_CONTENT intent, and is
        // answered below with RESULT_OK and the file's Uri.
        host.waitFor("the file picker") { outside(Intent.ACTION_GET_CONTENT) != null }
        host.answer(outside(Intent.ACTION_GET_CONTENT)!!, RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Details count as loaded once the data line has text.
        host.waitFor("its details") { host.activity is TrackDetailsActivity && text(R.id.tv_track_data).isNotEmpty() }
    }

    /** Opens the first track of the list of [item] in details. */
    private fun details(item: Int): TrackDetailsActivity {
        // The newest track is first, so this opens the most recently dated one.
        row(recycler(openTab(item)), 0).performClick()
        host.waitFor("details") { host.activity is TrackDetailsActivity && text(R.id.tv_track_data).isNotEmpty() }
        return host.activity as TrackDetailsActivity
    }

    /**
     * Reads only laid-out children, so the expected lists must fit on screen.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun trackDetailsShowTheStatisticsAndCharts() {
        // hr = true adds the two heart-rate statistics and the two heart-rate charts checked
        // below.
        val run = activity("Hill run", monthStart.plusSeconds(3600), hr = true)
        val screen = details(R.id.activities)
        assertEquals(date(run, "h"), text(R.id.tv_track_title))
        // Three steps of 0.001 degrees in both latitude and longitude at about 41 degrees north
        // come to roughly 0.42 km, shown as 0.4. The three one-minute gaps give 0:03 h.
        assertEquals("0.4 km - 0:03 h", text(R.id.tv_track_data))
        val stats = screen.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("Distance", "Duration", "Average speed", "Maximum speed", "Ascent", "Descent", "Maximum elevation", "Minimum elevation",
            "Average heart rate", "Maximum heart rate"), texts(stats, R.id.tv_title))
        assertEquals(listOf("0.4 km", "0h 3m 0s"), texts(stats, R.id.tv_value).take(2))
        val charts = screen.findViewById<RecyclerView>(R.id.chart_list)
        assertEquals(listOf("ELEVATION VS TIME", "ELEVATION VS DISTANCE", "SPEED VS TIME", "SPEED VS DISTANCE", "HEART RATE VS TIME", "HEART RATE VS DISTANCE"),
            (0 until charts.childCount).map { charts.getChildAt(it).findViewById<ChartView>(R.id.chart_view).title })
    }

    @Test
    fun mapOpensFromDetailsWithTheTrack() {
        // The expected points come from the track data the server parsed.
        val points = route("Coast").data.points.map { LatLng(it.lat, it.lon) }
        details(R.id.routes).findViewById<View>(R.id.iv_map).performClick()
        host.waitFor("the map") { host.activity is MapActivity && text(R.id.tv_track_data).isNotEmpty() }
        assertEquals("Coast", text(R.id.tv_track_title))
        // For a route the second figure is 15.0 m, matching the rise from 100 to 115 m; there are
        // no times to give a duration.
        assertEquals("0.4 km - 15.0 m", text(R.id.tv_track_data))
        // The MapView's shadow is taken as a MapStandIn, from which the drawn line and the camera
        // bounds are read.
        val map = Shadow.extract<MapStandIn>(host.activity.findViewById<MapView>(R.id.map))
        val line = map.polylines.single()
        assertEquals(points, line.points)
        assertEquals(Color.RED, line.color)
        // single() requires exactly one camera bounds entry, and that entry must cover every
        // point.
        assertEquals(LatLngBounds.builder().apply { points.forEach { include(it) } }.build(), map.cameraBounds.single())
    }

    @Test
    fun deletesATrackFromDetailsAndFromTheList() {
        val first = activity("First", monthStart.plusSeconds(3600))
        activity("Second", monthStart.plusSeconds(7200))
        // Second, at +2 h, is newer, so it is the row details() opens and the one deleted first.
        val screen = details(R.id.activities)
        screen.findViewById<View>(R.id.cnt_mnu_delete).performClick()
        accept()
        host.waitFor("the list") { host.activity is HomeActivity }
        assertEquals(listOf("First"), server.allTracks.map { it.title })
        val list = openedList(R.id.activities)
        host.waitFor("the list without it") { rows(list) == listOf(date(first)) }
        // The remaining track is deleted through the long-press menu instead of details.
        menu(row(recycler(list), 0), "Delete")
        accept()
        host.waitFor("an empty list") { rows(list).isEmpty() }
        assertTrue(server.allTracks.isEmpty())
    }

    @Test
    fun aDeleteThatFailsKeepsTheTrackOpenWithItsMessage() {
        activity("First", monthStart.plusSeconds(3600))
        val screen = details(R.id.activities)
        // With the server closed, the delete request cannot succeed.
        server.close()
        screen.findViewById<View>(R.id.cnt_mnu_delete).performClick()
        accept()
        host.waitFor("the message") {
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString() == "The track could not be deleted"
        }
        // Advancing the main looper six seconds lets the message run its course, and the screen
        // must still not be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun downloadsATrackForOfflineUseAndClearsIt() {
        val coast = route("Coast")
        // The offline copy is expected in filesDir under the track's slug.
        val file = File(host.app.filesDir, coast.slug)
        val screen = details(R.id.routes)
        screen.findViewById<View>(R.id.cnt_mnu_download).performClick()
        host.waitFor("the download") { screen.findViewById<View>(R.id.iv_downloaded).visibility == View.VISIBLE }
        // The stored file must hold exactly the bytes that were uploaded.
        assertTrue(file.readBytes().contentEquals(coast.bytes))
        host.back()
        val list = openedList(R.id.routes)
        host.waitFor("the mark in the list") { rows(list) == listOf("Coast (offline)") }
        // Removing the download clears both the mark in the list and the file on disk.
        menu(row(recycler(list), 0), "Remove download")
        host.waitFor("the mark gone") { rows(list) == listOf("Coast") }
        assertFalse(file.exists())
    }

    /** The screen of another app last opened with [action]. */
    private fun outside(action: String) = host.outside.lastOrNull { it.intent.action == action }

    @Test
    fun sharesATracksPublicUrl() {
        val coast = route("Coast")
        menu(row(recycler(openTab(R.id.routes)), 0), "Share")
        host.waitFor("the chooser") { outside(Intent.ACTION_CHOOSER) != null }
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val shared = outside(Intent.ACTION_CHOOSER)!!.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the server's base URL with /public/ and the slug.
        assertEquals(server.url.resolve("/public/${coast.slug}").toString(), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun uploadsAnActivityPickedFromAFile() {
        activity("First", monthStart.plusSeconds(3600))
        val list = openTab(R.id.activities)
        // Evening run falls at +2 h, after First at +1 h, so it should lead the list.
        val file = File(host.app.cacheDir, "evening.gpx").apply { writeText(gpx("Evening run", start = monthStart.plusSeconds(7200))) }
        addPicked(list, file)
        val evening = server.allTracks.single { it.title == "Evening run" }
        assertEquals(date(evening, "h"), text(R.id.tv_track_title))
        host.back()
        // The list must show both tracks, with the new one first.
        host.waitFor("the list with it") { rows(list).firstOrNull() == date(evening) && rows(list).size == 2 }
    }
}
