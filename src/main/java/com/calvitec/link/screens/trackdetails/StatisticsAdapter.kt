/*
 * Shows StatisticUI rows in a RecyclerView using the row_staticstic layout. Assigning data diffs
 * the current list against the new one with StatisticUIDiffCallback and dispatches only the
 * resulting inserts, removals, moves and changes. When a row is bound, its title and formatted
 * value are parsed as HTML into two TextViews.
 */
package com.calvitec.link.screens.trackdetails

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import com.calvitec.link.main.extensions.minutesToHoursMinutesSeconds
import com.zalrivex.harmony.kotlin.android.ext.digits
import kotlinx.android.extensions.LayoutContainer

class StatisticsAdapter : RecyclerView.Adapter<StatisticsAdapter.StatisticUIViewholder>() {

    var data: List<StatisticUI> = emptyList()
        set(newList) {
            // calculateDiff runs on the calling thread and compares the list still held in field
            // with newList.
            val result = DiffUtil.calculateDiff(StatisticUIDiffCallback(field, newList))
            result.dispatchUpdatesTo(this)

            field = newList
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticUIViewholder {
        return StatisticUIViewholder(LayoutInflater.from(parent.context).inflate(R.layout.row_staticstic,
                parent,
                false))

    }

    override fun onBindViewHolder(holder: StatisticUIViewholder, position: Int) {
        holder.bind(data[position])
    }


    inner class StatisticUIViewholder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: StatisticUI) {
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            itemView.findViewById<TextView>(R.id.tv_title).text = Html.fromHtml(item.title)
            itemView.findViewById<TextView>(R.id.tv_value).text = Html.fromHtml(
                    item.value.formatToStatisticString(item.unit))
        }

    }

    /**
     * Builds an HTML string. For the unit "min", it shows bold hours, minutes and seconds from
     * minutesToHoursMinutesSeconds with small h, m and s suffixes. For any other unit, it shows
     * the value passed through digits(1), followed by the unit in small text.
     */
    private fun Double.formatToStatisticString(units: String): String {
        val (hours, minutes, seconds) = this.minutesToHoursMinutesSeconds()
        val unitsString: String
        // Only the exact, case-sensitive string "min" selects the time format.
        if (units == "min") {
            unitsString = String.format(
                    "<strong>%d</strong><small>h</small> <strong>%d</strong><small>m</small> <strong>%d</strong><small>s</small>",
                    hours,
                    minutes,
                    seconds)
        } else {
            unitsString = "<strong>${this.toFloat().digits(1)} </strong><small>$units</small>"
        }

        return unitsString
    }
}
