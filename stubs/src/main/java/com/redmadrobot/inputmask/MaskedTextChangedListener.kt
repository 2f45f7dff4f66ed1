// Stand-in for the input-mask library's text watcher (not served here). A format such as
// "([000]) [000] [00] [00]" takes a digit for each 0 (9: an optional digit) inside brackets and writes
// the other characters as they stand; the watcher rewrites the field's text to the format as the user
// types and reports whether the mask is filled, the digits, and the formatted text.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

/**
 * The affinityCalculationStrategy argument is never read; every pick goes by digits placed.
 */
open class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val affineFormats: List<String>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val field: EditText,
    private val valueListener: ValueListener?,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private class Result(val formatted: String, val extracted: String, val filled: Boolean)

    private var editing = false

    private fun apply(format: String, text: String): Result {
        // Only digits are read and only 0 and 9 fill a slot, so typed letters are dropped and a
        // slot letter such as A is written as it stands, where the library fills it with a letter.
        val digits = text.filter { it.isDigit() }
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var next = 0
        var inSlot = false
        var filled = true
        for (c in format) {
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                inSlot && (c == '0' || c == '9') -> {
                    if (next < digits.length) {
                        formatted.append(digits[next])
                        extracted.append(digits[next])
                        next++
                    } else if (c == '0') {
                        filled = false
                    }
                }
                next < digits.length || formatted.isEmpty() -> formatted.append(c)
            }
            if (next >= digits.length && !filled) break
        }
        return Result(formatted.toString(), extracted.toString(), filled && next >= digits.length)
    }

    /** PREFIX: the format that places the most digits wins; the primary format on a tie. */
    private fun pick(text: String): Result =
        (listOf(primaryFormat) + affineFormats).map { apply(it, text) }
            .maxByOrNull { it.extracted.length }!!

    override fun afterTextChanged(edit: Editable?) {
        if (editing || edit == null) return
        val result = pick(edit.toString())
        editing = true
        if (result.formatted != edit.toString()) {
            field.setText(result.formatted)
            // The cursor always moves to the end, where the library keeps it at its place in the
            // text.
            field.setSelection(result.formatted.length)
        }
        editing = false
        valueListener?.onTextChanged(result.filled, result.extracted, result.formatted)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /** Focusing an empty field shows the format's opening characters. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isEmpty()) {
            afterTextChanged(field.text)
        }
    }
}
