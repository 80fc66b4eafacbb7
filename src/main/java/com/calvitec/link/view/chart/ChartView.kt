/*
 * Draws a line chart of chartData over a labelled grid, with rounded unit badges at the ends of
 * the axes and a centred title. The whole view is rotated 180° about its X axis, so canvas y grows
 * upward on screen: data points map straight to canvas y, and every text draw is mirrored back.
 * onLayout must run before onDraw because it derives the plot rectangle, bounds, that both
 * drawGrid and drawChart read. drawGrid runs first and grows xAxisSpacing and yAxisSpacing to fit
 * its labels; getBounds reads those values at the next layout.
 */
package com.calvitec.link.view.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.calvitec.link.R
import com.zalrivex.harmony.kotlin.android.ext.dp
import com.zalrivex.harmony.kotlin.android.ext.sp
import com.zalrivex.harmony.kotlin.android.ext.invalidator
import com.zalrivex.harmony.kotlin.android.ext.layoutRequester

class ChartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var chartData: ChartData by invalidator(ChartData(emptyList()))

    var gridLinesCount: Int by invalidator(6)

    var lineColor: Int by invalidator(Color.parseColor("#eaeaea"))

    /**
     * Grown by drawGrid to the tallest x-axis label height; it only ever grows, and getBounds uses
     * it to push the plot's canvas top inward.
     */
    var yAxisSpacing: Float by layoutRequester(0f)

    /**
     * Grown by drawGrid to the widest y-axis label width; getBounds adds it to the plot's left
     * inset.
     */
    var xAxisSpacing: Float by layoutRequester(0f)

    var title: String by layoutRequester("Lelele")

    // the setter takes the width in dp and stores it in pixels
    var gridLineWidth: Float = dp(1, context)
        set(value) {
            field = dp(value, context)
            invalidate()
        }

    var topRangeInsetPercent: Int by invalidator(5)

    var xUnits: String by layoutRequester("Km")

    var yUnits: String by layoutRequester("km/h")

    var intraPadding: Float by layoutRequester(dp(4, context))

    var intraVerticalPadding: Float by layoutRequester(dp(2, context))

    /**
     * Declared before linePaint so it is initialised when linePaint reads it as its stroke width.
     */
    private val lineWidth: Float by layoutRequester(dp(2, context))

    /**
     * Plot rectangle in view coordinates, recomputed on each layout; it stays empty until the
     * first onLayout.
     */
    private var bounds: Rect = Rect()

    private val xUnitTextWidth: Float
        get() = unitsTextPaint.measureText(xUnits)

    private val yUnitTextWidth: Float
        get() = unitsTextPaint.measureText(yUnits)

    private val linePaint: Paint = Paint().apply {
        color = context.resources.getColor(R.color.chart)
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
        isAntiAlias = true
    }

    /**
     * strokeWidth and color are overwritten from gridLineWidth and lineColor on every drawGrid
     * call.
     */
    private val gridLinePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dp(3, context)
        isAntiAlias = true
    }

    private val textPaint: TextPaint = TextPaint().apply {
        textSize = sp(12, context)
        color = context.resources.getColor(R.color.gray)
        typeface = Typeface.SANS_SERIF
        isAntiAlias = true
    }

    private val titleTextPaint: TextPaint = TextPaint().apply {
        textSize = sp(12, context)
        color = context.resources.getColor(R.color.primaryTextColor)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        isAntiAlias = true
    }

    private val unitsTextPaint: TextPaint = TextPaint().apply {
        textSize = sp(15, context)
        color = context.resources.getColor(R.color.text_chart_gray)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    private val unitsBgPaint: Paint = Paint().apply {
        color = context.resources.getColor(R.color.boder_units_border)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dp(1, context)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    private val unitsBgAreaPaint: Paint = Paint().apply {
        color = context.resources.getColor(R.color.units_background)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = dp(1, context)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    private val areaPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.chartOverlay)
        style = Paint.Style.FILL_AND_STROKE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
    }

    init {
        // Mirrors the view vertically, so canvas y = 0 shows at the bottom of the screen; text
        // must be flipped back with canvas.scale(1f, -1f).
        rotationX = 180f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Bounds depend on width, height and the label spacings, so they are refreshed on every
        // layout pass.
        bounds = getBounds()
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun getBounds(): Rect {
        // An empty title reserves no height for the title line.
        val titleSize = if (title.isEmpty()) 0f else titleTextPaint.textSize


        // Because of the flip, the top inset reserves the on-screen space under the plot for x
        // labels and the x-units badge, and the bottom inset reserves the space above it for the
        // y-units badge and title. For example, with lineWidth 4px, intraPadding 8px and
        // yAxisSpacing 0, top = 8 + 8 + 0 + 16 = 32.
        return Rect(
                ((lineWidth * 2 + xAxisSpacing + unitsTextPaint.measureText(yUnits) / 2)).toInt(),
                ((lineWidth * 2 + intraPadding + yAxisSpacing + intraPadding * 2)).toInt(),
                (width - lineWidth * 2).toInt(),
                ((height - lineWidth * 2 - unitsTextPaint.textSize - intraPadding - 2 * intraVerticalPadding - unitsTextPaint.textSize - (titleSize + unitsTextPaint.textSize)).toInt())
        )
    }

    private fun drawChart(canvas: Canvas) {
        // The chart is rendered into its own bitmap the size of bounds, so path coordinates are
        // bitmap-local, starting at 0; bounds must have positive width and height for
        // createBitmap.
        val bitmapWidth = bounds.right - bounds.left
        val bitmapHeight = bounds.bottom - bounds.top

        val chartBmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val chartCanvas = Canvas(chartBmp)

        val xRange = chartData.xRange
        val yRange = chartData.yRange

        // transformation from the chart range to our range in pixels
        val calculatedTopRangeInsetPercent = (yRange.max + yRange.max * topRangeInsetPercent / 100f)
        val scaleX = (bitmapWidth) / (xRange.max - xRange.min)
        val scaleY = (bitmapHeight / (calculatedTopRangeInsetPercent - yRange.min))


        // the first point of the polygon
        var firstPoint = PointF(bounds.left.toFloat(), bounds.top.toFloat())
        // the last point of the polygon
        var lastPolygonPoint = PointF(bounds.left.toFloat(), bounds.top.toFloat())

        // No moveTo is issued, so the path starts at the bitmap origin (0, 0) and its first
        // segment runs from there to the first data point.
        val dashPath = Path()
        // iterate through the data and calculate the coordinates
        chartData.points.forEachIndexed { index, point ->
            val calculatedPoint = PointF(
                    (scaleX * (point.x - xRange.min)).toFloat(),
                    (scaleY * (point.y - yRange.min)).toFloat())

            // Only the first and last mapped points are kept; they decide where the closing
            // segments of the polygon run.
            if (index == 0) {
                firstPoint = calculatedPoint
            } else {
                lastPolygonPoint = calculatedPoint

            }


            dashPath.apply {

                lineTo(calculatedPoint.x, calculatedPoint.y)
            }
        }
        // Closes the polygon: down to the first point's height below the last point, then to the
        // bitmap's bottom-right corner, which is (width, 0) in the flipped canvas.
        dashPath.apply {
            lineTo(lastPolygonPoint.x, firstPoint.y)
            lineTo(bounds.width().toFloat(), 0f)
        }



        chartCanvas.apply {
            // The same closed path is stroked with the chart colour and then filled with the
            // overlay colour, so the closing segments are part of both draws.
            drawPath(dashPath, linePaint)
            drawPath(dashPath, areaPaint)
        }

        // Offsets the bitmap-local drawing into the plot rectangle.
        canvas.drawBitmap(chartBmp, bounds.left.toFloat(), bounds.top.toFloat(), null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            // The grid is drawn first so the chart bitmap covers grid lines inside bounds.
            drawGrid(it)
            drawChart(it)
        }
    }

    private fun drawGrid(canvas: Canvas) {

        val xRange = chartData.xRange
        val yRange = chartData.yRange
        // Label step per grid line. For example, with yRange 0..100, a 5% inset and 6 lines,
        // yInterval is 21 and the y labels read 0, 21, 42, 63, 84, 105.
        val xInterval = (xRange.max - xRange.min) / (gridLinesCount - 1)
        val yInterval = (yRange.max + yRange.max * topRangeInsetPercent / 100f - yRange.min) / (gridLinesCount - 1)

        gridLinePaint.apply {
            color = lineColor
            strokeWidth = gridLineWidth
        }
        // Zero or negative counts draw nothing; a single line draws only the far edges of the
        // plot.
        if (gridLinesCount <= 0)
            return
        else if (gridLinesCount == 1) {
            canvas.drawLine(bounds.left.toFloat(),
                    bounds.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), gridLinePaint)
            canvas.drawLine(bounds.right.toFloat(),
                    bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), gridLinePaint)
            return
        }

        // Spacing between lines in pixels; with a 500px tall plot and 6 lines, lines sit 100px
        // apart.
        val yDistance = (bounds.bottom - bounds.top) / (gridLinesCount - 1).toFloat()
        val xDistance = ((bounds.right - bounds.left).toFloat() / (gridLinesCount - 1).toFloat())

        (0 until gridLinesCount).forEach { index ->
            // draw the lines
            canvas.drawLine((bounds.left).toFloat(),
                    bounds.top + (yDistance * index), bounds.right.toFloat(),
                    bounds.top + (yDistance * index), gridLinePaint)
            canvas.drawLine((bounds.left + (xDistance * index)),
                    (bounds.top).toFloat(), (bounds.left + (xDistance * index)),
                    bounds.bottom.toFloat(), gridLinePaint)
            // draw the texts
            val xText = (xRange.min + xInterval * index).toInt().toString()
            val yText = (yRange.min + yInterval * index).toInt().toString()

            val xTextRect = Rect()
            val yTextRect = Rect()

            textPaint.getTextBounds(xText, 0, xText.length, xTextRect)
            textPaint.getTextBounds(yText, 0, yText.length, yTextRect)

            // Spacing is raised to fit each label as it is measured; the new value takes effect in
            // getBounds on the next layout.
            if (yAxisSpacing.toInt() < xTextRect.height()) {
                yAxisSpacing = xTextRect.height().toFloat()
            }
            if (xAxisSpacing.toInt() < yTextRect.width()) {
                xAxisSpacing = yTextRect.width().toFloat()
            }

            // The first label starts at its grid line, the inner ones are centred on it, and the
            // last ends at it, so edge labels stay within the plot width.
            val xTextOffset = when {
                index == 0 -> 0f
                index in 1 until gridLinesCount - 1 -> xTextRect.width() / 2f
                else -> xTextRect.width().toFloat()
            }

            val yTextOffset = when {
                index == 0 -> 0f
                index in 1 until gridLinesCount - 1 -> yTextRect.height() / 2f
                else -> yTextRect.height().toFloat()
            }

            val xTextXPivot = (bounds.left + (xDistance * index)) + xTextRect.width() / 2f
            val xTextYPivot = (bounds.top).toFloat()
            val save = canvas.save()
            // Mirrors about y = bounds.top to undo the view's flip for text; since x is not
            // scaled, only the pivot's y matters. A text drawn at y = bounds.top − d lands at
            // bounds.top + d, so y labels drawn at bounds.top − yDistance·index line up with grid
            // line index.
            canvas.scale(1f, -1f, xTextXPivot, xTextYPivot)

            try {
                // draw the  text for each grid line
                canvas.drawText(xText,
                        (bounds.left + (xDistance * index)) - xTextOffset, bounds.top + intraPadding + xTextRect.height(), textPaint)
                // Placed to the left of the plot, one padding away from its widest edge.
                canvas.drawText(yText,
                        (bounds.left) - yTextRect.width() - intraPadding, bounds.top - (yDistance * index) + yTextOffset, textPaint)


                // The unit badges and the title are drawn once, together with the last grid line's
                // labels.
                if (index == gridLinesCount - 1) {
                    val measureText = unitsTextPaint.measureText(yUnits)
                    // draw the axis signal
                    val yRect = RectF(
                            bounds.left - intraPadding - yTextRect.width() / 2 - measureText / 2 - intraPadding * 2,
                            (bounds.top - (yDistance) * index) - intraPadding - yAxisSpacing - intraPadding * 2 - intraVerticalPadding,
                            bounds.left - yTextRect.width() / 2 + measureText / 2 + intraPadding,
                            bounds.top - (yDistance) * index + yTextOffset - yAxisSpacing - intraPadding * 2 + intraVerticalPadding
                    )
                    // The x-units badge ends at the last vertical grid line and sits in the space
                    // under the x labels, reserved by getBounds.
                    val xRect = RectF(
                            bounds.left + (xDistance * index) - xUnitTextWidth - intraPadding * 2,
                            bounds.top + intraPadding + yAxisSpacing + intraPadding,
                            bounds.left + (xDistance * index),
                            bounds.top + intraPadding + yAxisSpacing + intraPadding + intraVerticalPadding + unitsTextPaint.textSize + intraVerticalPadding
                    )
                    // Corner radius in pixels for both badges.
                    val rounds = 5f
                    // Each badge is filled first and then outlined, so the border stays visible
                    // above the fill.
                    canvas.drawRoundRect(yRect, rounds, rounds, unitsBgAreaPaint)
                    canvas.drawRoundRect(yRect, rounds, rounds, unitsBgPaint)

                    canvas.drawRoundRect(xRect, rounds, rounds, unitsBgAreaPaint)
                    canvas.drawRoundRect(xRect, rounds, rounds, unitsBgPaint)

                    canvas.drawText(yUnits,
                            bounds.left - yTextRect.width() / 2 - measureText / 2 - intraPadding,
                            (bounds.top - (yDistance) * index + yTextOffset) - yAxisSpacing - intraPadding * 2 - intraVerticalPadding, unitsTextPaint)

                    // Drawn one padding inside the badge's left edge, with its baseline one text
                    // size below the badge top.
                    canvas.drawText(xUnits,
                            bounds.left + (xDistance * index) - xUnitTextWidth - intraPadding,
                            bounds.top + intraPadding + yAxisSpacing + intraPadding + unitsTextPaint.textSize, unitsTextPaint)
                    // draw the main title
                    canvas.drawText(title,
                            bounds.left + (bounds.right - bounds.left) / 2f - titleTextPaint.measureText(title) / 2,
                            bounds.top - (yDistance) * index - intraPadding * 4, titleTextPaint)
                }
            } finally {
                // Restores the un-mirrored canvas after every index, even if a draw call throws,
                // so the next grid lines are drawn unflipped.
                canvas.restoreToCount(save)
            }
        }
    }
}
