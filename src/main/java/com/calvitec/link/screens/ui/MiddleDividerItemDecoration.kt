/*
 * Paints thin dividers over a list or grid after its items are drawn. Each visible child's adapter
 * position and the grid's span count decide which of its edges get a line.
 */
package com.calvitec.link.screens.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import com.zalrivex.harmony.kotlin.android.ext.dp

/**
 * Draws dividers only between items, never along the list's outer edges. VERTICAL draws a line
 * under every row but the last; ALL also draws one after every column but the last of a grid.
 */
class MiddleDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * The value 2 stays clear of LinearLayoutManager's HORIZONTAL (0) and VERTICAL (1), so it
         * can be passed in the same orientation argument.
         */
        const val ALL = 2
    }

    var dividerColor: Int = ContextCompat.getColor(context, R.color.light_gray)

    private val thickness = dp(1, context)

    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = dividerColor
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Example: 3 columns and 7 items give lastRow 6 / 3 = 2. Positions 0 to 5 get a bottom
        // line and 6 gets none. With ALL, positions 0, 1, 3 and 4 get a right line; 2 and 5 end a
        // row, and 6 has no item after it.
        val lastRow = (state.itemCount - 1) / columns
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A child being removed has no adapter position and gets no divider.
            if (position == RecyclerView.NO_POSITION) continue
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            if (orientation != LinearLayoutManager.HORIZONTAL && position / columns < lastRow) {
                c.drawRect(left, bottom - thickness, right, bottom, paint)
            }
            if (orientation == ALL && position % columns < columns - 1 && position + 1 < state.itemCount) {
                c.drawRect(right - thickness, top, right, bottom, paint)
            }
        }
    }
}
