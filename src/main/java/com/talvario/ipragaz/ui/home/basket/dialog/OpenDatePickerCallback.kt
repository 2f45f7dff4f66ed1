/*
 * Puts a picked date into the sheet's text field and binds its button to a DateClickListener for
 * that date.
 */
package com.talvario.ipragaz.ui.home.basket.dialog

import bottomsheet.DateClickListener

class OpenDatePickerCallback(private val dialog: BirtDayBottomSheetDialog) : (String) -> Unit {

    override fun invoke(date: String) {
        dialog.binding.editText.setText(date)
        DateClickListener(dialog, date).apply {
            dialog.binding.button.setOnClickListener(this@apply)
        }
    }
}
