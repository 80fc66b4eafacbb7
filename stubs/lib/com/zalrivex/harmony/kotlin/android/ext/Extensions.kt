// Stand-in for the harmony-kotlin library's Android extensions (com.zalrivex.harmony.kotlin.android.ext).
package com.zalrivex.harmony.kotlin.android.ext

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Calls [action] with the new text after every change. */
fun TextView.onTextChanged(action: (CharSequence?) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s)
    override fun afterTextChanged(s: Editable?) = Unit
})

fun View.setAlfa(alpha: Float) {
    this.alpha = alpha
}

/** Sets the text colour from a colour resource (import it under another name: the member wins). */
fun TextView.setTextColor(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The number with [n] decimals, e.g. 12.345f.digits(1) is "12.3" (default locale). */
fun Float.digits(n: Int): String = "%.${n}f".format(this)

fun dp(value: Number, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)

fun sp(value: Number, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), context.resources.displayMetrics)

/** A property that redraws the view when it changes. */
fun <T> View.invalidator(initial: T): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = invalidate()
}

/** A property that lays the view out again, and redraws it, when it changes. */
fun <T> View.layoutRequester(initial: T): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        requestLayout()
        invalidate()
    }
}

/** A fragment argument, or [default] when the fragment has none under [key]. */
class Argument<T>(private val key: String, private val default: T) : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(key) as T? ?: default
}

/** An extra of the activity's intent; reading it throws when the intent has none under [key]. */
class BundleParam<T>(private val key: String) : ReadOnlyProperty<Activity, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent.extras?.get(key) as T? ?: throw IllegalStateException("Missing extra $key")
}
