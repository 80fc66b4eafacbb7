/*
 * Maps an elevation-against-distance graphic into a chart and passes it through ChartsAdapter into
 * a real row view. It then checks the points, ranges, unit labels and title that the row's
 * ChartView shows. The row helper creates and binds a holder the way RecyclerView does, inside a
 * themed FrameLayout, so the item layout inflates without a RecyclerView.
 */
package com.calvitec.link.screens.trackdetails

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import com.calvitec.link.main.features.track.entity.ElevationUnits
import com.calvitec.link.main.features.track.entity.ElevationsGraphics
import com.calvitec.link.main.features.track.entity.GraphicsEntity
import com.calvitec.link.main.features.track.mapper.GraphicEntityToChartsMapper
import com.calvitec.link.main.helpers.structure.Point
import com.calvitec.link.main.helpers.structure.StringToUnitMapper
import com.calvitec.link.view.chart.ChartData
import com.calvitec.link.view.chart.ChartRange
import com.calvitec.link.view.chart.ChartView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackDetailsListsTest {

    /**
     * The AppTheme wrapper lets the inflated item layout resolve its theme attributes.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Upper-casing is locale dependent, so the locale is fixed before the title is checked.
     */
    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    /**
     * Asks for the position's view type first, as RecyclerView does, so adapters with several row
     * kinds get the matching holder.
     */
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.row(position: Int): View =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }.itemView

    @Test
    fun `a chart spans the x and y ranges of its graphic's points, with the units' shorthands`() {
        val points = listOf(listOf(0.0, 420.0), listOf(2.5, 610.0), listOf(5.0, 380.0))
        // Only the elevation-against-distance graphic is filled. Its units give km for x and m for
        // y.
        val graphics = GraphicsEntity(ElevationsGraphics(ElevationUnits("km", "m", "min"), points, null), null, null)
        val chart = GraphicEntityToChartsMapper(StringToUnitMapper()).map(graphics).elevationVsDistance!!

        val adapter = ChartsAdapter().apply { data = listOf(ChartUI(ChartData(chart.points), "Elevation vs distance", chart.xUnit, chart.yUnit)) }
        val view = adapter.row(0).findViewById<ChartView>(R.id.chart_view)

        assertEquals(points.map { Point(it[0], it[1]) }, view.chartData.points)
        // Each range runs from the smallest to the largest value of its coordinate, not from the
        // first point to the last. The y range starts at 380, the last point, not at 420, the
        // first.
        assertEquals(ChartRange(0.0, 5.0), view.chartData.xRange)
        assertEquals(ChartRange(380.0, 610.0), view.chartData.yRange)
        // The unit labels keep the mapped units' short forms, while the title is shown
        // upper-cased.
        assertEquals(listOf("km", "m", "ELEVATION VS DISTANCE"), listOf(view.xUnits, view.yUnits, view.title))
    }
}
