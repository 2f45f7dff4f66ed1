/*
 * Puts a bound text field into its error state. The field's text, its hint and the info label all
 * take the invalid_input color. The label shows the message and is made visible, and the field
 * gets the invalid background.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.ui.binding.EditTextBinding
import com.talvario.ipragaz.R

fun EditTextBinding.showError(context: Context, errorMessage: String) {
    val invalidInputColor =
        ColorStateList.valueOf(ResourcesCompat.getColor(context.resources, R.color.invalid_input, null))

    tvInformation.isVisible = true
    edtRoot.setTextColor(invalidInputColor)
    edtRoot.setHintTextColor(invalidInputColor)
    tvInformation.setTextColor(invalidInputColor)
    tvInformation.text = errorMessage
    edtRoot.setBackgroundResource(R.drawable.background_text_input_invalid)
}
