/*
 * Drives Home's four tabs against the local server: dashboard totals and last tracks, each tab's
 * own filter, sharing links, adding picked or opened files and the relay status card. Most tests
 * seed tracks with upload inside startHome, between signing in and launching, so the first load
 * already sees them. Screens are read through top(page), the fragment on top of a tab's container,
 * and helpers settle the host after each click so the next read sees the result. The 1000dp-tall
 * screen leaves room for list rows, which matters because the row helpers read only laid-out
 * children.
 */
package com.calvitec.link

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.screens.HomePagerAdapter
import com.calvitec.link.screens.dashboard.DashboardFragment
import com.calvitec.link.screens.filter.FilterFragment
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.settings.SettingsFragment
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity
import com.calvitec.link.screens.tracklist.TrackListFragment
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayInputStream
import java.io.File
import java.net.Socket
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.ServiceStandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HomeJobsTest {

    @get:Rule
    val app = App()

    private val host get() = app.host
    private val server get() = app.server
    /**
     * Taken once per test, so every seeded date and expected label refers to the same day.
     */
    private val today = LocalDate.now()
    /**
     * Set by signedIn; upload needs it, so tracks can only be seeded after signing in.
     */
    private lateinit var user: ServiceStandIn.User
    private lateinit var home: HomeActivity

    /** A GPX track of [km] kilometres northwards, climbing 10 m and taking 5 minutes a point, starting at [start]. */
    private fun gpx(name: String, type: String, start: LocalDateTime, km: Int): ByteArray {
        // km * 2 + 1 points, 0.0045 degrees of latitude (about half a kilometre) apart; for km = 2
        // that is 5 points: 4 steps, about 2 km, 20 minutes and 40 m of climb.
        val points = (0..km * 2).joinToString("") { i ->
            val time = start.plusMinutes(5L * i).atZone(ZoneId.systemDefault()).toInstant()
            """<trkpt lat="${41.0 + i * 0.0045}" lon="2.0"><ele>${100 + 10 * i}</ele><time>$time</time></trkpt>"""
        }
        return """<?xml version="1.0"?><gpx version="1.1" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>$name</name><type>$type</type><trkseg>$points</trkseg></trk></gpx>""".toByteArray()
    }

    /**
     * Each track starts at 00:05 on its day, early enough to fall inside that day's period on any
     * filter.
     */
    private fun upload(name: String, trackType: String, type: String, day: LocalDate, km: Int) =
        server.upload(user, "$name.gpx", gpx(name, type, day.atTime(0, 5), km), trackType)

    /** Ana has an account on the server and is the app's stored user. */
    private fun signedIn() {
        user = server.signUp("ana@example.com", "secret1", "Ana", "Puig")
        host.app.getSharedPreferences("items-preferences", Context.MODE_PRIVATE).edit()
            .putString("storage.user.logged-user", """{"username":"${user.username}","first_name":"Ana"}""").commit()
    }

    /** Signed in, with the tracks [seed] uploads, the app starts and shows Home. */
    private fun startHome(seed: () -> Unit = {}) {
        // Signing in comes first because seed uploads as the signed-in user, and both happen
        // before launch.
        signedIn()
        seed()
        host.launch()
        host.waitFor("Home") { host.activity is HomeActivity }
        home = host.activity as HomeActivity
        // The dashboard fragment is added to page 0's container after Home appears, so it is
        // awaited separately.
        host.waitFor("the dashboard") { top(0) is DashboardFragment }
    }

    /** The screen on top of the home tab at [page]. */
    private fun top(page: Int): Fragment? =
        (home.findViewById<ViewPager>(R.id.pager).adapter as HomePagerAdapter).getRegisteredFragment(page)
            ?.childFragmentManager?.findFragmentById(R.id.home_tab_container)

    /**
     * Clicks the bottom navigation item and settles, so the tab's screen is current before any
     * read.
     */
    private fun tab(item: Int) = home.findViewById<View>(R.id.bottomNavigationView).findViewById<View>(item).performClick().also { app.host.settle() }

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    private fun Fragment.text(id: Int) = find<TextView>(id).text.toString()

    private fun Fragment.click(id: Int) = find<View>(id).performClick().also { app.host.settle() }

    private fun dashboard() = top(0) as DashboardFragment

    /** Waits until the dashboard's total distance reads [km]. */
    private fun waitForDistance(km: Double) =
        host.waitFor("a total of $km km") { dashboard().text(R.id.tv_total_distance) == "%.1f\nkm".format(km) }

    /**
     * The distance the server computed from the points, so expected totals follow the server and
     * not the nominal km.
     */
    private fun km(track: ServiceStandIn.Track) = track.data.distance

    // The filter screen on top of the tab at [page]: rows by name, period tabs, previous and next.
    private fun filter(page: Int) = top(page) as FilterFragment

    /**
     * Only laid-out children, so a row counts only once shown.
     */
    private fun FilterFragment.rows() = find<RecyclerView>(R.id.list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun FilterFragment.category(name: String) = rows().first { it.findViewById<TextView>(R.id.tv_category).text.toString() == name }

    /**
     * Rows whose check mark is visible, by category name.
     */
    private fun FilterFragment.checked() = rows().filter { it.findViewById<View>(R.id.iv_check).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_category).text.toString() }

    private fun FilterFragment.pick(name: String) = category(name).performClick().also { app.host.settle() }

    /**
     * Position 0 shows a year and position 2 a week range, as the tests below expect.
     */
    private fun FilterFragment.period(position: Int) = find<TabLayout>(R.id.tabs).getTabAt(position)!!.view.performClick().also { app.host.settle() }

    /** Waits for the details of the server's track named [title]. */
    private fun openedDetails(title: String) = host.waitFor("the details of $title") {
        // Compares slugs with the newest server track of that title, so the opened screen must be
        // that exact track.
        val shown = (host.activity as? TrackDetailsActivity)?.intent?.getSerializableExtra(TrackDetailsActivity.TRACK_ARG) as Track?
        shown != null && shown.slug == server.allTracks.lastOrNull { it.title == title }?.slug
    }

    /** Pulls [view] down to refresh: its listener runs, as at the end of the gesture's animation. */
    private fun pull(view: SwipeRefreshLayout) {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.settle()
    }

    /** The text the app handed to the system's share chooser last. */
    private fun shared(): String {
        host.waitFor("the share chooser") { host.outside.any { it.intent.action == Intent.ACTION_CHOOSER } }
        // The last chooser, so an earlier share cannot answer for a later one; the text sits in
        // the wrapped intent.
        val chooser = host.outside.last { it.intent.action == Intent.ACTION_CHOOSER }.intent
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun tabsKeepTheirOwnScreensAndBackLeavesThem() {
        startHome()
        // Opens the filter on top of the dashboard, inside tab 0's own container.
        dashboard().click(R.id.btn_filter)
        assertTrue(top(0) is FilterFragment)

        tab(R.id.activities)
        host.waitFor("the activities") { (top(1) as? TrackListFragment)?.isResumed == true }
        tab(R.id.routes)
        host.waitFor("the routes") { (top(2) as? TrackListFragment)?.isResumed == true }
        tab(R.id.settings)
        host.waitFor("the settings") { top(3) is SettingsFragment }

        tab(R.id.dashboard)
        // Returning to the dashboard tab must show its filter still, as each tab keeps its own
        // stack.
        host.waitFor("the dashboard's filter") { top(0) is FilterFragment }
        // The first back pops the filter only; the second, with nothing left to pop, finishes
        // Home.
        host.back()
        assertTrue(top(0) is DashboardFragment)
        assertFalse(home.isFinishing)
        host.back()
        // Either flag may hold once back has ended the activity, depending on how far it got.
        assertTrue(home.isFinishing || home.isDestroyed)
    }

    @Test
    fun dashboardShowsTheTotalsAndLastTracksRefreshesAndOpensThem() {
        lateinit var run: ServiceStandIn.Track
        lateinit var ride: ServiceStandIn.Track
        lateinit var route: ServiceStandIn.Track
        startHome {
            // The ride on the month's first day, the run today, the route today; only the two
            // activities count in the totals.
            ride = upload("Ride", "activity", "cycling", today.withDayOfMonth(1), 2)
            run = upload("Run", "activity", "running", today, 1)
            route = upload("Hills", "route", "hiking", today, 3)
        }
        waitForDistance(km(run) + km(ride))
        val d = dashboard()
        // 20 minutes for the 2 km ride plus 10 for the 1 km run make 0.5 h; their climbs of 40 m
        // and 20 m make 60 m.
        assertEquals("0.5\nh", d.text(R.id.tv_total_duration))
        assertEquals("60.0\nm", d.text(R.id.tv_total_ascent))
        assertEquals("%.1f\nkm/h".format((km(run) + km(ride)) / 0.5), d.text(R.id.tv_mean_speed))
        // The server's date is in seconds, hence the multiplication before formatting.
        assertEquals(SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.getDefault()).format(Date(run.date * 1000)), d.text(R.id.tv_lastactivity_date))
        assertTrue(d.text(R.id.tv_lastactivity_data).startsWith("%.1f km - ".format(km(run))))
        assertEquals("Hills", d.text(R.id.tv_lastroute_date))
        // Three kilometres of route make 6 steps of 10 m, hence the 60.0 m climb.
        assertEquals("%.1f km - %.1f m".format(km(route), 60.0), d.text(R.id.tv_lastroute_data))

        // A track added elsewhere shows after pulling to refresh, once the dashboard's 30 s cache has aged.
        val later = upload("Later", "activity", "running", today, 4)
        // Timed after the upload; the wait of over 30 s has a 40 s timeout.
        val loaded = System.currentTimeMillis()
        host.waitFor("the cache to age", 40_000) { System.currentTimeMillis() > loaded + 30_000 }
        pull(d.find(R.id.pull_to_refresh))
        waitForDistance(km(run) + km(ride) + km(later))

        // The last activity is now Later, so its details must open.
        d.click(R.id.last_activity)
        openedDetails("Later")
        host.back()
        // Compared by identity, so the same Home instance must return, not a new one.
        host.waitFor("Home") { host.activity === home }
        dashboard().click(R.id.last_route)
        openedDetails("Hills")
    }

    @Test
    fun theFilterOfEachTabChangesWhatItShows() {
        lateinit var run: ServiceStandIn.Track
        lateinit var oldRun: ServiceStandIn.Track
        startHome {
            run = upload("Run", "activity", "running", today, 1)
            // Last year's run and ride fall outside this year's default period, so only today's
            // run counts at first.
            oldRun = upload("Old run", "activity", "running", today.minusYears(1).withDayOfYear(180), 3)
            upload("Old ride", "activity", "cycling", today.minusYears(1).withDayOfYear(181), 2)
            upload("Hills", "route", "hiking", today, 3)
            upload("Coast", "route", "cycling", today, 2)
        }
        waitForDistance(km(run))

        // Dashboard: categories from the server; one at a time; a year back and forth (never past this one).
        dashboard().click(R.id.btn_filter)
        // Ten rows: "All sports" plus each active server category, as the next check spells out.
        host.waitFor("the categories") { filter(0).rows().size == 10 }
        var f = filter(0)
        assertEquals(listOf("All sports"), f.checked())
        assertEquals(listOf("All sports") + server.categories.filter { it.active }.map { it.name }, f.rows().map { it.findViewById<TextView>(R.id.tv_category).text.toString() })
        // Picking a category replaces the previous one; only one is ever checked.
        f.pick("Bike")
        assertEquals(listOf("Bike"), f.checked())
        f.pick("Running")
        assertEquals(listOf("Running"), f.checked())
        f.period(0)
        assertEquals("${today.year}", f.text(R.id.tv_date))
        // Next does nothing on the current year; previous steps back one.
        f.click(R.id.iv_next)
        assertEquals("${today.year}", f.text(R.id.tv_date))
        f.click(R.id.iv_previous)
        assertEquals("${today.year - 1}", f.text(R.id.tv_date))
        f.click(R.id.btn_ok)
        // Running in last year leaves only the old run: the ride there is cycling and this year's
        // run is out of period.
        waitForDistance(km(oldRun))
        assertEquals("Running | ${today.year - 1}", dashboard().text(R.id.tv_filter_title))

        // Activities keep their own filter: this month, all sports, until changed there.
        tab(R.id.activities)
        // The activities tab opens with its own default, this month and all sports, so only
        // today's run is listed.
        host.waitFor("the activities") { (top(1) as? TrackListFragment)?.find<RecyclerView>(R.id.list)?.childCount == 1 }
        top(1)!!.click(R.id.btn_filter)
        host.waitFor("the categories") { (top(1) as? FilterFragment)?.rows()?.size == 10 }
        f = filter(1)
        assertEquals(listOf("All sports"), f.checked())
        val month = SimpleDateFormat("LLL yyyy", Locale.getDefault())
        f.click(R.id.iv_previous)
        // java.sql.Date.valueOf turns the LocalDate into a Date at local midnight for
        // SimpleDateFormat; "LLL" is the standalone short month name.
        assertEquals(month.format(java.sql.Date.valueOf(today.withDayOfMonth(1).minusMonths(1))), f.text(R.id.tv_date))
        f.click(R.id.iv_next)
        assertEquals(month.format(java.sql.Date.valueOf(today)), f.text(R.id.tv_date))
        // Year view, one year back, Bike: only last year's ride, about 2 km, so its data starts
        // with "2.".
        f.period(0)
        f.click(R.id.iv_previous)
        f.pick("Bike")
        f.click(R.id.btn_ok)
        host.waitFor("last year's ride") {
            (top(1) as? TrackListFragment)?.find<RecyclerView>(R.id.list)?.let { it.childCount == 1 && it.getChildAt(0).findViewById<TextView>(R.id.tv_track_data).text.startsWith("2.") } == true
        }

        // Routes: categories only.
        tab(R.id.routes)
        host.waitFor("the routes") { (top(2) as? TrackListFragment)?.find<RecyclerView>(R.id.list)?.childCount == 2 }
        top(2)!!.click(R.id.btn_filter)
        host.waitFor("the categories") { (top(2) as? FilterFragment)?.rows()?.size == 10 }
        f = filter(2)
        // The route filter hides the period tabs.
        assertEquals(View.GONE, f.find<View>(R.id.tabs).visibility)
        f.pick("Trekking")
        f.click(R.id.btn_ok)
        host.waitFor("the trekking route") {
            (top(2) as? TrackListFragment)?.find<RecyclerView>(R.id.list)?.let { it.childCount == 1 && it.getChildAt(0).findViewById<TextView>(R.id.tv_track_title).text == "Hills" } == true
        }

        // The dashboard kept its own until closed; then a week back from today, with a ride in it.
        tab(R.id.dashboard)
        // The routes and activities filters left the dashboard's filter as it was.
        assertEquals("Running | ${today.year - 1}", dashboard().text(R.id.tv_filter_title))
        dashboard().click(R.id.btn_filter)
        host.waitFor("the categories") { (top(0) as? FilterFragment)?.rows()?.size == 10 }
        assertEquals(listOf("Running"), filter(0).checked())
        // Closing clears the filter: the total falls back to today's run alone.
        filter(0).click(R.id.btn_close)
        waitForDistance(km(run))
        dashboard().click(R.id.btn_filter)
        host.waitFor("the categories") { (top(0) as? FilterFragment)?.rows()?.size == 10 }
        f = filter(0)
        f.period(2)
        f.click(R.id.iv_previous)
        val week = f.text(R.id.tv_date)
        // Splits the "from - to" label and parses both ends as local dates.
        val (from, to) = week.split(" - ").map { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).parse(it)!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() }
        // Uploaded while the filter is open, one day into the chosen week, so it must show once
        // the filter is applied.
        val ride = upload("Ride", "activity", "cycling", from.plusDays(1), 2)
        f.click(R.id.btn_ok)
        // Today's run counts only when today lies inside the chosen week.
        waitForDistance(km(ride) + if (today in from..to) km(run) else 0.0)
        assertTrue(dashboard().text(R.id.tv_filter_title).endsWith(" | $week"))
    }

    @Test
    fun sharesTheLastActivitysPublicUrl() {
        lateinit var run: ServiceStandIn.Track
        startHome { run = upload("Run", "activity", "running", today, 1) }
        // The share link appears once the dashboard knows the last activity.
        host.waitFor("the last activity") { dashboard().find<View>(R.id.tv_share_activity).visibility == View.VISIBLE }
        dashboard().click(R.id.tv_share_activity)
        // The shared text is the server's public URL for the track's slug.
        assertEquals(server.url.resolve("/public/${run.slug}").toString(), shared())
    }

    @Test
    fun addsAnActivityAndARouteFromPickedFiles() {
        startHome()
        // The "no activity" text means the dashboard has finished loading an empty account.
        host.waitFor("the dashboard's data") { dashboard().text(R.id.tv_lastactivity_date) == home.getString(R.string.ls_dashboard_no_activity) }
        for ((button, name) in listOf(R.id.tv_add_activity to "Morning run", R.id.tv_add_route to "Ridge")) {
            dashboard().click(button)
            // Each add button must ask the system for content; the test answers it with a file
            // under cacheDir.
            val picker = host.outside.last()
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            val file = File(host.app.cacheDir, "$name.gpx").apply { writeBytes(gpx(name, "running", today.atTime(7, 0), 2)) }
            host.answer(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            openedDetails(name)
            host.back()
            host.waitFor("Home") { host.activity === home }
        }
        // The tracks were added in loop order, first as an activity, then as a route.
        assertEquals(listOf("activity", "route"), server.allTracks.map { it.trackType })
    }

    @Test
    fun theSeeMeCardShowsALiveSessionAndSharesItsLink() {
        startHome()
        host.waitFor("the dashboard's data") { dashboard().text(R.id.tv_lastactivity_date) == home.getString(R.string.ls_dashboard_no_activity) }
        val card = dashboard().find<View>(R.id.seeme_status_block)
        // Hidden while the relay has had no traffic.
        assertEquals(View.GONE, card.visibility)

        // A raw socket writes three bytes to the relay so it records a live session; the card may
        // take up to 60 s to show it.
        Socket(app.relay.host, app.relay.port).use { it.getOutputStream().write(byteArrayOf(1, 2, 3)) }
        host.waitFor("the SeeMe card", 60_000) { card.visibility == View.VISIBLE }
        // Minutes only, so the check still matches when seconds differ.
        val start = SimpleDateFormat("dd/MM/yyyy hh:mm", Locale.getDefault()).format(Date(app.relay.packets.first().time))
        assertTrue(card.findViewById<TextView>(R.id.tv_started_date).text.toString(), card.findViewById<TextView>(R.id.tv_started_date).text.contains(start))
        assertEquals(home.getString(R.string.ls_dashboard_see_me_updated_less), card.findViewById<TextView>(R.id.tv_updated).text.toString())
        assertEquals("Broadcast from ${app.relay.device}", card.findViewById<TextView>(R.id.tv_broadcasted_with).text.toString())

        card.findViewById<View>(R.id.btn_seeme_share).performClick()
        host.settle()
        assertEquals(server.url.resolve("/seeme/live").toString(), shared())
    }

    @Test
    fun aTrackFileOpenedFromAnotherAppIsOfferedAndAddedAsARoute() {
        // Only signs in; launch must carry the ACTION_VIEW intent, which startHome does not give.
        signedIn()
        // The other app's file, as its provider serves it.
        val uri = Uri.parse("content://files.example/documents/Lakes.gpx")
        shadowOf(host.app.contentResolver).registerInputStream(uri, ByteArrayInputStream(gpx("Lakes", "hiking", today.atTime(9, 0), 2)))
        // A generic type, so the app must accept the file by its content and not by its declared
        // type.
        host.launch(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream"))
        host.waitFor("Home") { host.activity is HomeActivity }
        home = host.activity as HomeActivity
        // The offer: send to the paired device, or add to the routes.
        val add = home.getString(R.string.ls_action_open_with_twonav_link_option_go)
        lateinit var offer: AlertDialog
        host.waitFor("the offer") {
            // The offer is found by its negative button's text; its positive button sends to the
            // device instead.
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.getButton(DialogInterface.BUTTON_NEGATIVE)?.text == add }
                ?.also { offer = it } != null
        }
        assertEquals(home.getString(R.string.ls_action_send_paired), offer.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // The negative choice uploads the file as a route and opens its details.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        openedDetails("Lakes")
        assertEquals(listOf("route"), server.allTracks.map { it.trackType })
        // The app's temporary copy of the opened file must be gone once added.
        assertFalse(File(host.app.cacheDir, "Lakes.gpx").exists())
    }
}
