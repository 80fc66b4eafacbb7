/*
 * Shows one track, either a route or an activity, taken from the launching intent: a static map
 * preview, a two-column statistics grid, a list of charts, and actions to delete, download, share
 * or send the track to a paired device over Bluetooth. onCreate subscribes to the view model's
 * errors and viewState; each new state goes through render, which fills the map, both adapters and
 * the labels and shows or hides progress. The toolbar menu and the bottom bar both route through
 * optionSelected, which launches view-model calls. Sending needs TwoNavSyncService, bound in
 * onStart and unbound in onStop, and the bounded flag is shared between the connection callbacks
 * and sendToDevice. Every lifecycle callback is forwarded to the embedded MapView by hand.
 */
package com.calvitec.link.screens.trackdetails

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Chart
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.model.getIcon
import com.calvitec.link.main.helpers.drawPoints
import com.calvitec.link.main.helpers.structure.GPSCoordinate
import com.calvitec.link.main.helpers.ui.createDialog
import com.calvitec.link.main.helpers.ui.message
import com.calvitec.link.main.helpers.ui.positiveButton
import com.calvitec.link.main.helpers.ui.title
import com.calvitec.link.main.navigation.NavigatorActivity
import com.calvitec.link.screens.ui.MiddleDividerItemDecoration
import com.calvitec.link.view.chart.ChartData
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.packets.FileSender
import com.zalrivex.harmony.kotlin.android.ext.getCompatColor
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TrackDetailsActivity : NavigatorActivity() {

    companion object {
        const val TAG = "TrackDetailsActivity"
        const val TRACK_ARG = "TRACK"
    }

    @Inject
    lateinit var bleManager: BLEScanManager

    /**
     * True only between onServiceConnected and either onServiceDisconnected or onStop; it gates
     * every use of twoNavSyncService, which is lateinit and throws if read before the first
     * connection.
     */
    private var bounded = false
    private lateinit var twoNavSyncService: TwoNavSyncService

    /**
     * Read lazily from the intent extras; the !! and the cast throw if the launcher omits
     * TRACK_ARG or stores something other than a Track under it.
     */
    private val track: Track by lazy {
        intent.extras!!.getSerializable(TRACK_ARG) as Track
    }

    override val containerViewToNotifyConnectionStatus: View by lazy { findViewById<CoordinatorLayout>(R.id.container) }
    /**
     * Built through the inherited viewModelFactory with ViewModelProviders, so the same instance
     * is returned across configuration changes of this activity.
     */
    private val viewModel: TrackDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TrackDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_detail)

        // MapView must receive onCreate with the saved state before use; the remaining map
        // lifecycle calls are forwarded in the overrides further down.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)

        // Only a Route gets its icon here; an Activity's icon depends on the category in the view
        // state and is set in render.
        if (track is Route) {
            findViewById<ImageView>(R.id.iv_track_type).setImageResource(R.drawable.ic_rout)
            findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.ls_track_details_route_detail)
        } else if (track is Activity) {
            findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.ls_track_details_activity_detail)
        }

        viewModel.errors.observe(this) {
            // Null messages are ignored; each non-null one shows as a long snackbar with a pastel
            // red background on parent_container.
            it?.let { message ->
                Snackbar.make(
                    findViewById<CoordinatorLayout>(R.id.parent_container),
                    message,
                    Snackbar.LENGTH_LONG
                ).let { snackbar ->
                    snackbar.view.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.pastel_red))
                    snackbar.show()
                }
            }
        }

        // Track loading starts only once the map is ready, so no view state, and no renderMap
        // call, arrives before a GoogleMap exists.
        findViewById<MapView>(R.id.map)
            .getMapAsync { googleMap ->
                launch{
                    viewModel.loadTrackInfo(track)
                }

                // All gestures and controls are off so the map acts as a fixed preview; taps reach
                // the click listener below instead.
                googleMap.uiSettings.apply {
                    isScrollGesturesEnabled = false
                    isMapToolbarEnabled = false
                    isScrollGesturesEnabledDuringRotateOrZoom = false
                    isZoomGesturesEnabled = false
                    isZoomControlsEnabled = false
                    isTiltGesturesEnabled = false
                    isMyLocationButtonEnabled = false
                }
            }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Null states are skipped; every other state is drawn in full by render.
        viewModel.viewState.observe(this) {
            it?.let { render(it) }
        }

        // The adapter for summary info
        MiddleDividerItemDecoration(
            this,
            MiddleDividerItemDecoration.ALL
        ).apply {
            // Gray dividers are drawn for the statistics grid, which is laid out in two columns
            // below.
            dividerColor = ContextCompat.getColor(this@TrackDetailsActivity, R.color.gray)
            findViewById<RecyclerView>(R.id.list)
                .addItemDecoration(this)
        }
        findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.list).adapter = StatisticsAdapter()

        // The adapter for charts
        findViewById<RecyclerView>(R.id.chart_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.chart_list).adapter = ChartsAdapter()

        // runBlocking holds the calling thread until viewModel.openMap returns; the same handler
        // serves both the map and the map icon.
        val showMap: (View) -> Unit = { _ ->
            runBlocking {
                viewModel.openMap()
            }
        }
        findViewById<MapView>(R.id.map).setOnClickListener(showMap)
        findViewById<AppCompatImageView>(R.id.iv_map).setOnClickListener(showMap)
        // Bottom-bar items share the toolbar menu's handling, so the same item ids behave the same
        // in either place.
        findViewById<BottomNavigationView>(R.id.menu_bar).setOnNavigationItemSelectedListener {
            optionSelected(it)
        }

        // The paired-device row starts the same flow as the send-to-device menu item.
        findViewById<LinearLayout>(R.id.ll_send_paired).setOnClickListener {
            sendToDevice()
        }
    }

    /**
     * Redraws the whole screen from one state, so calling it again with a newer state replaces
     * what the previous call showed.
     */
    fun render(viewState: TrackDetailsViewState) {
        findViewById<ImageView>(R.id.iv_track_type).setImageResource(when (track) {
            is Activity -> {
                // An activity with no category falls back to the generic icon.
                viewState.category?.getIcon() ?: R.drawable.ic_other
            }
            else -> {
                R.drawable.ic_rout
            }
        })

        renderMap(findViewById<MapView>(R.id.map), viewState.points)

        // The as? cast leaves the grid untouched if the adapter is not a StatisticsAdapter;
        // otherwise its data is replaced with one StatisticUI per statistic, in the same order.
        findViewById<RecyclerView>(R.id.list)
            .adapter
            .let { it as? StatisticsAdapter }
            ?.data = viewState.statistics.map { statistic ->
                StatisticUI(
                    statistic.name,
                    statistic.value,
                    statistic.units
                )
            }

        findViewById<TextView>(R.id.tv_track_title).text = viewState.title
        findViewById<TextView>(R.id.tv_track_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_track_data).text = viewState.data
        findViewById<TextView>(R.id.tv_track_data).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the track is not
        // downloaded.
        findViewById<ImageView>(R.id.iv_downloaded).visibility = if (!viewState.downloaded) View.INVISIBLE else View.VISIBLE

        // When charts is null the chart list keeps whatever it showed before. Each chart present
        // is added with its title at the same index, in a fixed order; for example, with only
        // elevationVsDistance and heartRateVsTime present both lists get two entries and zip pairs
        // each chart with its own title.
        viewState.charts?.let { charts ->
            val dataList = mutableListOf<Chart>()
            val titleList = mutableListOf<String>()

            charts.elevationVsTime?.let {
                dataList.add(it)
                titleList.add(getString(R.string.ls_track_details_chart_elevation_vs_time))
            }
            charts.elevationVsDistance?.let {
                dataList.add(it)
                titleList.add(getString(R.string.ls_track_details_chart_elevation_vs_distance))
            }
            charts.speedVsTime?.let {
                dataList.add(it)
                titleList.add(getString(R.string.ls_track_details_chart_speed_vs_time))
            }
            charts.speedVsDistance?.let {
                dataList.add(it)
                titleList.add(getString(R.string.ls_track_details_chart_speed_vs_distance))
            }
            charts.heartRateVsTime?.let {
                dataList.add(it)
                titleList.add(getString(R.string.ls_track_details_chart_hr_vs_time))
            }
            charts.heartRateVsDistance?.let {
                dataList.add(it)
                titleList.add(getString(R.string.ls_track_details_chart_hr_vs_distance))
            }

            findViewById<RecyclerView>(R.id.chart_list)
                .adapter
                .let { it as? ChartsAdapter }
                ?.data = dataList
                    .zip(titleList)
                    .map { (chart, title) ->
                        ChartUI(
                            chartData = ChartData(chart.points),
                            title = title,
                            xUnits = chart.xUnit,
                            yUnits = chart.yUnit
                        )
                    }
        }

        // Progress is keyed with TAG when loading and hidden otherwise, so every state either
        // shows or clears it.
        if (viewState.loading) {
            showProgress(TAG)
        } else {
            hideProgress()
        }
    }

    /**
     * Each call waits for the map again, then draws the given points on it.
     */
    private fun renderMap(mapView: MapView, points: List<GPSCoordinate>) {
        mapView.getMapAsync { googleMap ->
            googleMap.drawPoints(points)
        }
    }

    /**
     * The callback is invoked only from the positive button, always with true; dismissing the
     * dialog never calls it. Any track that is neither an Activity nor a Route throws before a
     * dialog is built.
     */
    fun requestDelete(acctionAccepted: (Boolean) -> Unit) {
        val titleId : Int
        val messageId : Int
        when(track) {
            is Activity -> {
                titleId = R.string.ls_activities_delete_alert_title
                messageId = R.string.ls_activities_delete_alert_text
            }
            is Route -> {
                titleId = R.string.ls_routes_delete_alert_title
                messageId = R.string.ls_routes_delete_alert_text
            }
            else -> {
                throw IllegalStateException("TrackDetailsActivity: ScreenGroup not allowed")
            }
        }

        createDialog {
            title { getString(titleId) }
            message { getString(messageId) }
            positiveButton {
                text { getString(R.string.ls_generic_accept) }
                action { acctionAccepted(true) }
            }
        }
    }



    override fun onCreateOptionsMenu(menu: Menu):Boolean {

        menuInflater.inflate(R.menu.tracks_menu, menu)

        with(menu) {
            // Visits every menu item; an empty menu gives the range 0..-1 and the loop body never
            // runs.
            for (i in 0..size() - 1) {
                val item = getItem(i)
                val drawable = item.icon
                drawable?.let {
                    // mutate gives this item its own drawable state, so the tint does not spread
                    // to other users of the same drawable resource.
                    drawable.mutate()
                    DrawableCompat.setTint(drawable, getCompatColor(R.color.icon_tint_color))
                }
            }
        }

        return true
    }

    /**
     * Shares the handler with the bottom bar.
     */
    override fun onOptionsItemSelected(item: MenuItem) = optionSelected(item)

    private fun optionSelected(item: MenuItem) : Boolean {
        return when (item.itemId) {

            // After a confirmed delete, RESULT_OK is set before finish so the caller receives it
            // once the screen closes.
            R.id.cnt_mnu_delete -> {
                requestDelete {
                    if (it) {
                        launch {
                            viewModel.deleteTrack {
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
                true
            }

            R.id.cnt_mnu_download -> {
                launch {
                    // Downloading runs first and the reload follows in the same coroutine, so the
                    // next state reflects the download.
                    viewModel.downloadTrack()
                    viewModel.loadTrackInfo(track)
                }
                true
            }

            R.id.cnt_mnu_send_to_device -> {
                sendToDevice()
                true
            }

            R.id.cnt_mnu_share -> {
                launch {
                    // A null URL from the view model shares nothing.
                    viewModel.shareTrack()?.let {
                        shareUrl(it)
                    }
                }
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * Needs storage permission below API 33, then a paired device, then the track file, then
     * Bluetooth and a bound sync service; each missing step ends with a dialog, a toast or
     * nothing.
     */
    private fun sendToDevice() {
        requestForStoragePermission {
            launch {
                showProgress("Track File")

                val paireed = viewModel.isDevicePaired()
                if (!paireed) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        this@TrackDetailsActivity, R.style.DialogAnimation
                    )
                    builder.setTitle(R.string.ls_error_no_device_paired_title)
                    builder.setMessage(R.string.ls_error_no_device_paired_message)
                    builder.setPositiveButton(R.string.ls_generic_accept) { _, _ -> }
                    builder.show()
                    hideProgress()
                } else {
                    // Any exception from getTrackData becomes a null pair, which ends in the
                    // network-unavailable toast further down.
                    val (fileName, fileBytes) = try {
                        viewModel.getTrackData()
                    } catch (e: Exception) {
                        null to null
                    }

                    hideProgress()

                    val bleOk = bleManager.checkForBluetooh()
                    if (bleOk && fileName != null && fileBytes != null) {
                        // Without a bound service no progress is shown and nothing is sent. The
                        // returned function takes a percentage and a result, null while the
                        // transfer runs.
                        val showProgress = if (bounded) showDeterminateProgress("TrackListFragment") else null

                        showProgress?.let {
                            if (this@TrackDetailsActivity.bounded) {
                                viewModel.sendFileOverBluetooth(
                                    fileName,
                                    fileBytes,
                                    twoNavSyncService,
                                    { progress -> it((progress * 100).toInt(), null) },
                                    { error ->
                                        when (error) {
                                            is FileSender.TransferError.None -> {
                                                // The None case is the successful outcome: progress
                                                // completes with true and the confirmation dialog
                                                // opens; every other error completes with false.
                                                it.invoke(100, true)
                                                showSendFileToDeviceDialog()
                                            }
                                            is FileSender.TransferError.BluetoothDisconnected -> {
                                                it.invoke(100, false)
                                            }
                                            else -> {
                                                it.invoke(100, false)
                                            }
                                        }
                                    })
                            }
                        }
                    } else if (fileBytes != null && fileName != null) {
                        // The file was available, so this branch means Bluetooth was not ready.
                        Toast.makeText(this@TrackDetailsActivity, R.string.ls_error_bluetooth_unavailable, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@TrackDetailsActivity, R.string.ls_error_network_unavailable, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun showSendFileToDeviceDialog() {
        val builder = android.app.AlertDialog.Builder(this, R.style.DialogAnimation)
        builder.setTitle(getString(R.string.ls_dialog_send_paired_device_title))
        builder.setMessage(getString(R.string.ls_dialog_send_paired_device_msg))
        builder.setPositiveButton(getString(R.string.ls_generic_accept)) { _, _ -> }
        builder.show()
    }

    /**
     * Below API 33 READ_EXTERNAL_STORAGE is requested through Dexter and the action runs only
     * after it is granted; a denial runs nothing.
     */
    private fun requestForStoragePermission(actionAfterPermissionGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT < 33) {
            Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : BasePermissionListener() {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        super.onPermissionGranted(response)
                        actionAfterPermissionGranted()
                    }
                }).check()
        } else {
            // No storage permission is requested from API 33 on
            actionAfterPermissionGranted()
        }
    }

    /**
     * Opens a chooser for a plain-text send that carries the URL as the text.
     */
    private fun shareUrl(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL")
        intent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(intent, "Share URL"))
    }


    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }

    override fun onStart() {
        super.onStart()
        findViewById<MapView>(R.id.map).onStart()
        // BIND_AUTO_CREATE starts the sync service if it is not running; bounded becomes true only
        // when the connection callback arrives.
        bindService(Intent(this@TrackDetailsActivity, TwoNavSyncService::class.java), connection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        findViewById<MapView>(R.id.map).onStop()

        // Unbinding here pairs with the bind in onStart, and bounded is cleared because
        // onServiceDisconnected is not called for a normal unbind.
        unbindService(connection)
        bounded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.map).apply {
            onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map).onSaveInstanceState(outState)
    }

    /**
     * The map is paused before the activity's own onPause, the reverse of the order used in
     * onResume.
     */
    override fun onPause() {
        findViewById<MapView>(R.id.map).onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        findViewById<MapView>(R.id.map).onLowMemory()
        super.onLowMemory()
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast throws if the service returns a binder of another type.
            val binder = service as TwoNavSyncService.TwoNavSyncBinder
            twoNavSyncService = binder.getService()
            bounded = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bounded = false
        }
    }
}
