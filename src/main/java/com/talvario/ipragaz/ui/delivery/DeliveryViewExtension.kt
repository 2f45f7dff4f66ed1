package com.talvario.ipragaz.ui.delivery

import android.view.View
import android.widget.TextView
import com.talvario.ipragaz.R

// The row and field states the delivery screen's handlers switch between.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView.clear() {
    text = ""
}

/**
 * Frames the field in the invalid background until hideError or resetState.
 */
fun TextView.showError() {
    setBackgroundResource(R.drawable.background_text_input_invalid)
}

fun TextView.hideError() {
    setBackgroundResource(R.drawable.edittext_background)
}

fun TextView.resetState() {
    hideError()
}
