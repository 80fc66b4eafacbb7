/*
 * Offers a small builder DSL for AlertDialogs. Each extension applies one setting and returns the
 * builder, so calls chain inside createDialog, which builds, styles and shows the dialog. The
 * button extensions take their label and callback from an ActionButtonBuilder.
 */
package com.calvitec.link.main.helpers.ui

import android.content.Context
import android.text.Html
import android.text.Spanned

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.calvitec.link.R
import com.zalrivex.harmony.kotlin.android.ext.getCompatColor

fun Context.createDialog(
    builder: AlertDialog.Builder.() -> AlertDialog.Builder
) {
    builder(AlertDialog.Builder(this, R.style.DialogAnimation)).create().apply {
        // The negative button exists only once the dialog is shown, so its color is set in the
        // show listener.
        setOnShowListener {
            this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.context.getCompatColor(R.color.pastel_red))
        }
        show()
    }
}

/**
 * Returns null and shows nothing when the fragment has no context.
 */
fun Fragment.createDialog(builder: AlertDialog.Builder.() -> AlertDialog.Builder) = context?.createDialog(builder)

fun AlertDialog.Builder.title(title: () -> CharSequence): AlertDialog.Builder {
    return apply { setTitle(title()) }
}

fun AlertDialog.Builder.message(message: () -> CharSequence): AlertDialog.Builder {
    return apply { setMessage(message()) }
}

/**
 * Leaves the builder unchanged and returns the HTML-parsed text for use with message.
 */
fun AlertDialog.Builder.html(message: AlertDialog.Builder.() -> String): Spanned {
    return Html.fromHtml(message())
}

fun AlertDialog.Builder.positiveButton(init: ActionButtonBuilder.() -> ActionButtonBuilder): AlertDialog.Builder {
    val button = init(ActionButtonBuilder())
    setPositiveButton(button.text) { _, _ -> button.action.invoke() }
    return this
}

fun AlertDialog.Builder.negativeButton(init: ActionButtonBuilder.() -> ActionButtonBuilder): AlertDialog.Builder {
    val button = init(ActionButtonBuilder())
    setNegativeButton(button.text) { _, _ -> button.action.invoke() }
    return this
}
