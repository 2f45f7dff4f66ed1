/*
 * Extensions that set a TextView's text, colour, HTML content or visibility in a single call.
 */
package com.talvario.ipragaz.utility

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * The colour resource is resolved through ContextCompat against the view's own context, so a
 * colour that depends on the theme follows that context.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.bindText(value: String?) {
    text = value
    // Both null and an empty string hide the view: "" gives GONE while "5" gives VISIBLE.
    visibility = if (value.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}

fun TextView.setTextValue(value: String) {
    text = value
}

/**
 * Shows server HTML (a campaign's description) as styled text; null shows nothing.
 */
fun TextView.setHtml(html: String?) {
    text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Colours a text-only button, e.g. a resend link that is greyed out until the code expires.
 */
fun TextView.applyTint(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
