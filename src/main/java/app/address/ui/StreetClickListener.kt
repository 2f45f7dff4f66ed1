/*
 * Holds one street per row, so the listener can pass it back without looking up the row's
 * position.
 */
package app.address.ui

import android.view.View
import com.talvario.ipragaz.features.address.domain.model.Street

/**
 * Hands the row's street to the adapter's click callback.
 */
class StreetClickListener(
    private val street: Street,
    private val onClickStreet: (Street) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) = onClickStreet(street)
}
