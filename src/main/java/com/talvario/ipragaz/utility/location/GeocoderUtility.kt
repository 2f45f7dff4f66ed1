package com.talvario.ipragaz.utility.location

import android.location.Geocoder
import android.location.Location
import androidx.fragment.app.Fragment
import com.talvario.ipragaz.base.ui.BaseFragment

class GeocoderUtility(fragment: BaseFragment<*, *>) {
    data class LocationAddress(val city: String, val district: String, val addressLine: String)

    val fragment: Fragment = fragment

    /**
     * Built on first use, so the fragment must be attached to a context by then or requireContext
     * throws.
     */
    val geocoder by lazy {
        Geocoder(fragment.requireContext())
    }

    /**
     * The address at the location (city: province, district: its district), or null where the
     * geocoder finds none.
     */
    @Suppress("DEPRECATION")
    fun getAddress(location: Location): LocationAddress? =
        runCatching { geocoder.getFromLocation(location.latitude, location.longitude, 1) }.getOrNull()?.firstOrNull()?.let {
            LocationAddress(it.adminArea ?: "", it.subAdminArea ?: "", it.getAddressLine(0) ?: "")
        }
}
