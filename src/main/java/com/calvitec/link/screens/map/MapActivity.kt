/*
 * Shows one track on a Google map, with its icon, title and summary, using the track-details view
 * model. The Track comes from the launch bundle. onCreate starts loading it in a coroutine, and
 * each state the view model emits goes through render, which redraws the whole screen. Every
 * lifecycle callback is passed on to the MapView, which needs them to create, show, pause and
 * release the map.
 */
package com.calvitec.link.screens.map

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.R
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.model.getIcon
import com.calvitec.link.main.helpers.drawPoints
import com.calvitec.link.main.helpers.structure.GPSCoordinate
import com.calvitec.link.main.navigation.NavigatorActivity
import com.calvitec.link.screens.trackdetails.TrackDetailsViewModel
import com.calvitec.link.screens.trackdetails.TrackDetailsViewState
import com.google.android.gms.maps.MapView
import com.zalrivex.harmony.kotlin.android.ext.BundleParam
import kotlinx.coroutines.launch

class MapActivity : NavigatorActivity() {

    /**
     * Bound to the TRACK_ARG key of the launch bundle, so the caller must put a Track there.
     */
    private val track: Track by BundleParam(TRACK_ARG)

    /**
     * Built lazily on first access, through the viewModelFactory inherited from NavigatorActivity.
     */
    private val viewModel by lazy{ViewModelProviders.of(this, viewModelFactory).get(TrackDetailsViewModel::class.java)}
    override val containerViewToNotifyConnectionStatus: View by lazy { findViewById<CoordinatorLayout>(R.id.container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        // The MapView must get onCreate with the saved state before getMapAsync or its other
        // lifecycle calls.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)
        // Null states are skipped, and every non-null state redraws all views.
        viewModel.viewState.observe(this) { viewState -> viewState?.let { render(it) } }

        findViewById<ImageView>(R.id.iv_downloaded).visibility = View.INVISIBLE

        // The loaded track info is not returned here; it arrives as new states through viewState.
        launch{viewModel.loadTrackInfo(track)}
    }

    fun render(viewState: TrackDetailsViewState) {

        if (viewState.loading)
            showProgress(TAG)
        else
            hideProgress()

        findViewById<MapView>(R.id.map).run {
            renderMap(this, viewState.points)
        }

        // Activity tracks use their category icon, or ic_other when category is null; any other
        // track gets the route icon.
        findViewById<ImageView>(R.id.iv_track_type).setImageResource(
            if (track is Activity){
                viewState.category?.getIcon() ?: R.drawable.ic_other
            }else R.drawable.ic_rout
        )

        findViewById<TextView>(R.id.tv_track_title).let {
            it.text = viewState.title
            it.visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_track_data).let {
            it.text = viewState.data
            it.visibility = View.VISIBLE
        }
    }

    private fun renderMap(mapView: MapView, points: List<GPSCoordinate>) {

        // The callback runs once the map is ready. Each render registers a new one, so every
        // emitted state draws its points.
        mapView.getMapAsync {
            it.drawPoints(points)
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }

    override fun onStart() {
        super.onStart()
        findViewById<MapView>(R.id.map).onStart()
    }

    override fun onStop() {
        super.onStop()
        findViewById<MapView>(R.id.map).onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            findViewById<MapView>(R.id.map).onDestroy()
        } catch (e: Throwable) {
            throw e
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map).onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Pause and low-memory go to the MapView before super, while the other callbacks go after
        // it.
        findViewById<MapView>(R.id.map).onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        findViewById<MapView>(R.id.map).onLowMemory()
        super.onLowMemory()
    }

    companion object {
        const val TAG = "MapActivity"
        const val TRACK_ARG = "TRACK_ARG"
    }
}
