/*
 * Shows a list of ChartUI items in a RecyclerView, inflating one row_chart layout per item.
 * Assigning data replaces the whole list and redraws every row without diffing. When a row is
 * bound, its view holder copies the chart data, both unit shorthands and an upper-cased title onto
 * that row's chart view.
 */
package com.calvitec.link.screens.trackdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_chart.view.*
import kotlin.properties.Delegates

class ChartsAdapter : RecyclerView.Adapter<ChartsAdapter.ChartUIViewholder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even one with an equal list, so all visible
     * rows rebind.
     */
    var data: List<ChartUI> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartUIViewholder {
        return ChartUIViewholder(LayoutInflater.from(parent.context).inflate(R.layout.row_chart,
                parent,
                false))

    }

    override fun onBindViewHolder(holder: ChartUIViewholder, position: Int) {
        holder.bind(data[position])
    }


    inner class ChartUIViewholder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * The axis labels use each Unit's shorthand, not the Unit itself.
         */
        fun bind(item: ChartUI) {
            itemView.chart_view.chartData = item.chartData
            itemView.chart_view.xUnits = item.xUnits.shorthand
            itemView.chart_view.yUnits = item.yUnits.shorthand
            itemView.chart_view.title = item.title.toUpperCase()
        }

    }
}
