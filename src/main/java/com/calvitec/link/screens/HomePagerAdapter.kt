package com.calvitec.link.screens

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calvitec.link.main.navigation.TabFragment

/**
 * The home screen's pages, in the order of its bottom menu: one tab per screen group. Keeps the
 * fragment of each page that is in place, for [getRegisteredFragment].
 */
class HomePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val groups = listOf(DashboardGroup, Activities, Routes, Settings)
    private val registered = SparseArray<Fragment>()

    override fun getCount() = groups.size

    override fun getItem(position: Int): Fragment = TabFragment.newInstance(groups[position])

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { registered.put(position, it as Fragment) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        registered.remove(position)
        super.destroyItem(container, position, item)
    }

    fun getRegisteredFragment(position: Int): Fragment? = registered.get(position)
}
