/*
 * Wraps onClick in a DebouncedClickListener and sets it as the view's click listener.
 */
package com.talvario.ipragaz.utility

import app.ui.DebouncedClickListener
import android.view.View

fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener { onClick(it) }) }
