/*
 * Lists sport categories for filtering, with an extra first row that stands for all categories.
 * The owner sets the list through data and the current choice through selectedItems. Each row's
 * click fires one of three callbacks. The adapter never changes selectedItems itself, so check
 * marks move only when the owner assigns a new set.
 */
package com.calvitec.link.screens.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvitec.link.R
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.screens.ScreenGroup
import kotlinx.android.extensions.LayoutContainer

class CategoriesAdapter(private val onCategorySelected: (Category, ScreenGroup) -> Unit,
                        private val onCategoryUnselected: (Category, ScreenGroup) -> Unit,
                        private val allSelected: (ScreenGroup) -> Unit,
                        private val screenGroup: ScreenGroup
): RecyclerView.Adapter<CategoriesAdapter.CategoryViewholder>() {

    /**
     * A new list is stored and the rows refreshed only when its size differs from the current
     * list; a list of the same size is ignored.
     */
    var data: List<Category> = listOf()
        set(value) {
            if (value.size != field.size) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * A new set is taken only when the size changes or it has exactly one item. So {A} to {B}
     * refreshes, but a swap between two different two-item sets does not.
     */
    var selectedItems: Set<Category> = setOf()
        set(value) {
            if (field.size != value.size || value.size == 1){
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        // The extra row is the synthetic all entry at position 0.
        return data.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewholder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.row_category, parent, false)

        return CategoryViewholder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewholder, position: Int) {
        // The first row is the "all sports" entry
        val listPosition = position - 1
        // Position 0 gives -1 and binds an ALL category built on the spot; position 3 maps to
        // data[2].
        if (listPosition < 0) {
            val title = holder.containerView.context.getString(R.string.ls_filter_all_sports)
            holder.bind(Category("ALL", title, true))
        } else {
            holder.bind(data[listPosition])
        }
    }

    inner class CategoryViewholder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: Category) {
            // The check shows on the all row while nothing is selected, and on any row that
            // selectedItems contains.
            itemView.findViewById<ImageView>(R.id.iv_check).visibility = if (selectedItems.isEmpty() && item.id == "ALL"){
                View.VISIBLE
            } else if (selectedItems.contains(item)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            containerView.setOnClickListener {
                // The first matching branch wins. With three categories and {A, B} selected,
                // tapping C or the all row reaches size 3 and reports allSelected. Tapping a
                // selected row unselects it only while the selection is not full.
                when {
                    selectedItems.plus(item).size == data.size -> allSelected(screenGroup)
                    selectedItems.contains(item) ->onCategoryUnselected(item, screenGroup)
                    item.id != "ALL" -> onCategorySelected(item, screenGroup)
                    else -> allSelected(screenGroup)
                }
            }

            itemView.findViewById<TextView>(R.id.tv_category).text = item.name
        }
    }
}
