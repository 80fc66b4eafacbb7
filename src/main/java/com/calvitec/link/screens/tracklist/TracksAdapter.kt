/*
 * Feeds one RecyclerView with a combined list where directory names fill the first rows and tracks
 * follow. Each list is replaced through its own setter, which diffs the old list against the new
 * one and sends position updates to the adapter. Track positions are shifted by the directory
 * count. Both kinds of row share one layout, and the two bind overloads switch which views are
 * visible. Row clicks and context menu choices are reported through the two constructor callbacks,
 * tracks together with an Action.
 */
package com.calvitec.link.screens.tracklist

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.calvitec.link.R
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Track
import com.calvitec.link.main.features.track.model.getIcon

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.section_track_data.view.*

class TracksAdapter(
        private val onTrackSelected: (Track, TracksAdapter.Action) -> Unit,
        private val onDirectorySelected: (String) -> Unit
) : RecyclerView.Adapter<TracksAdapter.TrackViewholder>() {

    var data: List<Track> = emptyList()
        set(newList) {
            // calculateDiff reads field as the old list, so field is replaced only after the
            // updates are dispatched; TrackUpdates then offsets each position, e.g. with 2
            // directories a track inserted at 0 is reported at row 2.
            DiffUtil.calculateDiff(TrackDiffCallback(field, newList)).dispatchUpdatesTo(TrackUpdates())
            field = newList
        }

    /**
     * Tracks come after the directories, so their updates are moved down by the directory count.
     */
    private inner class TrackUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + dataDirectory.size, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + dataDirectory.size, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) =
            notifyItemMoved(fromPosition + dataDirectory.size, toPosition + dataDirectory.size)
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position + dataDirectory.size, count, payload)
    }

    // Directory names occupy the top rows, so their diff positions already match adapter positions
    // and are dispatched without offset; inserting or removing directories also shifts the track
    // rows below them.
    var dataDirectory: List<String> = emptyList()
        set(newList) {
            DiffUtil.calculateDiff(StringDiffCallback(field, newList)).dispatchUpdatesTo(this)
            field = newList
        }

    override fun getItemCount(): Int = data.size + dataDirectory.size

    // Both row kinds use the same layout and view type, so a recycled holder may have shown either
    // kind, and each bind resets every view it uses.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewholder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.section_track_data, parent, false)
        return TrackViewholder(view)
    }

    override fun onBindViewHolder(holder: TrackViewholder, position: Int) {
        // Example: with 3 directories, positions 0 to 2 bind directory names and position 4 binds
        // data[1].
        if (position < dataDirectory.size) {
            holder.bind(dataDirectory[position])
        } else
            holder.bind(data[position-dataDirectory.size])
    }


    inner class TrackViewholder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Builds the long-press menu and click handler anew on each bind, capturing this item so a
         * recycled row never reports an earlier track.
         */
        fun bind(item: Track) = with(itemView) {
            // context actions

            val onContextOptionSelected = MenuItem.OnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    // Each handled entry returns true to consume the click; unknown ids return
                    // false.
                    R.id.cnt_mnu_delete -> {
                        onTrackSelected(item, Action.DELETE);true
                    }
                    R.id.cnt_mnu_send_to_device -> {
                        onTrackSelected(item, Action.SEND_TO_DEVICE);true
                    }

                    R.id.cnt_mnu_download -> {
                        onTrackSelected(item, Action.DOWNLOAD);true
                    }

                    R.id.cnt_mnu_share -> {
                        onTrackSelected(item, Action.SHARE);true
                    }
                    else -> false
                }
            }

            val onCreateContextMenu =
                View.OnCreateContextMenuListener { menu, v, menuInfo ->
                    menu.add(Menu.NONE, R.id.cnt_mnu_send_to_device, Menu.NONE, R.string.ls_action_send_paired)
                        .setOnMenuItemClickListener(onContextOptionSelected)
                    menu.add(Menu.NONE, R.id.cnt_mnu_delete, Menu.NONE, R.string.ls_generic_delete)
                        .setOnMenuItemClickListener(onContextOptionSelected)
                    menu.add(Menu.NONE, R.id.cnt_mnu_share, Menu.NONE, R.string.ls_generic_share)
                        .setOnMenuItemClickListener(onContextOptionSelected)
                    // The download entry always reports Action.DOWNLOAD; only its label changes,
                    // offering to clear the download when the track already has a file.
                    menu.add(
                        Menu.NONE,
                        R.id.cnt_mnu_download,
                        Menu.NONE,
                        if (item.file != null) R.string.ls_clear_download else R.string.ls_action_download
                    )
                        .setOnMenuItemClickListener(onContextOptionSelected)
                }


            containerView.setOnCreateContextMenuListener(onCreateContextMenu)

            // Restores the track views a directory bind may have hidden, and hides the directory
            // title.
            tv_track_title.visibility = View.VISIBLE
            tv_track_data.visibility = View.VISIBLE
            tv_directory_title.visibility = View.GONE
            val isActivity = item is Activity
            // Activities show their formatted date as the title and their category icon; other
            // tracks show their title and the route icon.
            tv_track_title.text = if(isActivity) (item as Activity).formattedDate() else item.title
            tv_track_data.text = item.toString()
            iv_downloaded.visibility =
                if (item.file != null) View.VISIBLE else View.GONE
            iv_track_type.setImageResource(if (isActivity) (item as Activity).category.getIcon() else R.drawable.ic_rout)
            chevron.visibility=View.VISIBLE
            containerView.setOnClickListener { onTrackSelected(item, Action.SELECT) }
        }

        fun bind(item: String) = with(itemView) {
            // Track text is made invisible rather than gone, so those views keep their space in
            // the layout.
            tv_track_title.visibility=View.INVISIBLE
            tv_track_data.visibility=View.INVISIBLE
            tv_directory_title.visibility=View.VISIBLE
            tv_directory_title.text=item
            iv_downloaded.visibility=View.GONE
            iv_track_type.setImageResource(R.drawable.ic_as_folder)
            chevron.visibility=View.VISIBLE
            // A folder has no menu; this drops the one a track left on the recycled row.
            containerView.setOnCreateContextMenuListener(null)
            containerView.setOnClickListener { onDirectorySelected(item)}
        }


    }

    // SELECT comes from a plain row click; the others come from the context menu entries.
    enum class Action {
        SELECT, DELETE, SHARE, DOWNLOAD, SEND_TO_DEVICE
    }
}
