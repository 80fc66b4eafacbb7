// Stand-in for the harmony-kotlin library's string lookup (com.zalrivex.harmony.kotlin.android.helpers).
package com.zalrivex.harmony.kotlin.android.helpers

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * String resources of [context], read as `strings[R.string.x]` or `strings.get(R.string.x)`.
 */
class LocalizedStrings @Inject constructor(private val context: Context) {
    operator fun get(@StringRes id: Int): String = context.getString(id)
}
