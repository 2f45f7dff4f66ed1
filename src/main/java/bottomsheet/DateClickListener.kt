/*
 * On every click, whatever view was tapped, passes the date string fixed at construction to the
 * dialog's onSelectDate.
 */
package bottomsheet

import android.view.View
import com.talvario.ipragaz.ui.home.basket.dialog.BirtDayBottomSheetDialog

/**
 * The birth date sheet's button: hands the date picked in the sheet to whoever asked for it.
 */
class DateClickListener(
    private val dialog: BirtDayBottomSheetDialog,
    private val date: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.onSelectDate(date)
    }
}
