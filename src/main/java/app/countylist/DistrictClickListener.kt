/*
 * Captures the row's county when bound, so a tap passes that county back without looking up the
 * row's position.
 */
package app.countylist

import android.view.View
import com.talvario.ipragaz.features.address.domain.model.County

/**
 * Hands the row's county to the adapter's click callback.
 */
class DistrictClickListener(
    private val county: County,
    private val onDistrictClick: (County) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) = onDistrictClick(county)
}
