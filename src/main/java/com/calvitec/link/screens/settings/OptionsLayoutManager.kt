/*
 * A linear layout manager that reports no vertical scrolling, so the option list never scrolls
 * itself.
 */
package com.calvitec.link.screens.settings

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class OptionsLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}
