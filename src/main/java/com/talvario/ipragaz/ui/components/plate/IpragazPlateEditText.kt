/*
 * Inflates plate_edit_text as its single child and exposes the binding, so the screen can reach
 * the input, the close icon and the error line. Reads trim the text, and errors are matched to the
 * field by plate text. resetInput and disableState switch the field between an empty editable row
 * and a locked saved plate.
 */
package com.talvario.ipragaz.ui.components.plate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvario.ipragaz.R
import databinding.PlateEditTextBinding
import ui.listeners.PinItem

/**
 * One plate field of the plates screen: the plate text, a close icon the screen wires for saved
 * plates, and an error line for the plate the server refused.
 */
class IpragazPlateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: PlateEditTextBinding

    init {
        // Inflated without attaching, then added, so the layout becomes this view's child and
        // binding is bound to it.
        val root = LayoutInflater.from(context).inflate(R.layout.plate_edit_text, this, false)
        addView(root)
        binding = PlateEditTextBinding.bind(root)
    }

    fun setText(text: String?) {
        binding.inputField.setText(text.orEmpty())
    }

    fun getText(): String {
        // Example: "  AB 12 " is returned as "AB 12".
        return binding.inputField.text.toString().trim()
    }

    /**
     * Shows the server's message when one of the errors is about this field's plate.
     */
    fun correctPlateFormat(plate: String, errors: List<PinItem>) {
        // An empty plate never matches, and with no match the error line keeps whatever it showed
        // before.
        val error = errors.find { plate.isNotEmpty() && it.subject == plate } ?: return
        binding.tvError.text = error.message
        binding.tvError.visibility = View.VISIBLE
    }

    fun hideErrorText() {
        binding.tvError.visibility = View.GONE
    }

    /**
     * A saved plate that can't be changed: the field no longer takes input.
     */
    fun disableState() {
        binding.inputField.isEnabled = false
    }

    /**
     * Back to an empty, editable field without its close icon, before the saved plates are
     * filled in again.
     */
    fun resetInput() {
        binding.inputField.setText("")
        binding.inputField.isEnabled = true
        binding.ivClose.visibility = View.GONE
    }
}
