/*
 * Implements a toggle row in which tapping the logo flips checked and reports the new value to a
 * single callback. That callback can also be observed as a Flow. Only one callback is held, so
 * getIsCheckFlow and setOnCheckedChangeListener replace each other's listener. setErrorState tints
 * the title and shows a message below it.
 */
package com.talvario.ipragaz.ui.components.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talvario.ipragaz.R
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ToggleCardBinding
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.di.ThemeAttributes

class IpragazCheckBox(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {

    private val binding: ToggleCardBinding =
        ToggleCardBinding.inflateCheckBox(LayoutInflater.from(context), this, true)

    /**
     * Starts as a no-op, so a tap before any listener is set just flips checked.
     */
    private var onCheckedChange: ((Boolean) -> Unit) =
        { }

    /**
     * Writable from outside, and assigning it directly does not call the callback.
     */
    var checked: Boolean =
        false

    /**
     * Collecting installs the callback, which emits the current value at once, because
     * setOnCheckedChangeListener calls it immediately, and then emits again on every toggle.
     */
    fun getIsCheckFlow(): Flow<Boolean> =
        callbackFlow {
            setOnCheckedChangeListener {
                trySend(checked)
            }
            awaitClose { }
        }

    val textView: MaterialTextView
        get() = binding.title

    init {
        context.obtainStyledAttributes(
            attrs,
            ThemeAttributes.tintAttrs
        ).apply {
            // getString gives null when the attribute is missing, which leaves the title empty.
            binding.title.text = getString(0)
            recycle()
        }
        with(binding) {
            // Only the logo takes taps; tapping the title does not toggle.
            logo.setOnClickListener {
                checked = !checked
                onCheckedChange(checked)
            }
        }
    }

    /**
     * Turns the title to error_text, puts the message in subtitle and makes container visible.
     */
    fun setErrorState(errorMessage: String) {
        with(binding) {
            title.setTextColor(ContextCompat.getColor(context, R.color.error_text))
            subtitle.text = errorMessage
            container.isVisible = true
        }
    }

    fun setOnCheckedChangeListener(callback: (Boolean) -> Unit) {
        onCheckedChange =
            callback
        // The new callback hears the current state immediately; for example, with checked false it
        // receives false.
        onCheckedChange(checked)
    }

    fun setText(text: String) {
        binding.title.text =
            text
    }

    fun setVisibleCheckBox(visible: Boolean) {
        with(binding) {
            if (visible) {
                logo.visibility =
                    View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the logo's space, so the title does not shift.
                logo.visibility =
                    View.INVISIBLE
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
