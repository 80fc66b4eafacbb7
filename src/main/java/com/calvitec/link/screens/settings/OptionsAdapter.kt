/*
 * Shows Option rows in a RecyclerView and reports the user's choices through onOptionSelected.
 * Each row's class picks a view type, and the view type picks a layout: Check rows get the switch
 * layout, all others the GoTo layout. updateChecks clears and refills the caller's list object in
 * place with Check copies holding new states, then redraws every row. A switch toggle reports a
 * new Check copy and leaves the stored item as it was.
 */
package com.calvitec.link.screens.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvitec.link.R

import kotlinx.android.extensions.LayoutContainer

class OptionsAdapter(
    private val data: MutableList<Option>,
    private val onOptionSelected: (Option) -> Unit
) : RecyclerView.Adapter<OptionsAdapter.OptionViewholder>() {

    companion object {
        const val CHECK = 0
        const val GOTO = 1
        const val ACTION = 2
        const val CHECK_LAYOUT = R.layout.option_check
        const val GOTO_LAYOUT = R.layout.option_goto
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewholder {
        return OptionViewholder(
            LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is Check -> CHECK
            is GoTo -> GOTO
            is Action -> ACTION
        }
    }

    override fun onBindViewHolder(holder: OptionViewholder, position: Int) {
        holder.bind(data[position])
    }

    fun updateChecks(checks: Map<String, Boolean>){
        // Checks whose key is absent keep their state; e.g. [Check(a,false), GoTo] with {a: true}
        // becomes [Check(a,true), GoTo].
        val list = data.map { if(it is Check && checks.containsKey(it.storagKey)) it.copy(isChecked = checks[it.storagKey]!!) else it }
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemLayout(viewtype: Int): Int {
        // ACTION rows fall through to here too, so they share the GoTo layout.
        return if (viewtype == CHECK) {
            CHECK_LAYOUT
        } else {
            GOTO_LAYOUT
        }
    }

    inner class OptionViewholder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: Option){
            itemView.findViewById<TextView>(R.id.textView).text = item.title
            // s is null for a layout without switch1, and the row then acts as a plain clickable
            // item.
            val s = try{ itemView.findViewById<Switch>(R.id.switch1)}catch (e: Exception){null}
            // The listener of an earlier bind must not hear the state set here.
            s?.setOnCheckedChangeListener(null)
            s?.isChecked = (item as? Check)?.isChecked ?: false
            s?.setOnCheckedChangeListener { _, isChecked ->
                onOptionSelected((item as Check).copy(isChecked = isChecked))
            }
            // Clicking a row with a switch flips the switch, whose listener reports a Check copy.
            // Other rows report the item unchanged.
            itemView.setOnClickListener {
                if(s!=null){
                    // Setting isChecked fires the switch listener, so onOptionSelected is called
                    // from there, not here.
                    s.isChecked =!s.isChecked
                }else{
                    onOptionSelected(item)
                }
            }
        }
    }
}
