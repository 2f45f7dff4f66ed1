package com.talvario.ipragaz.utility.location

import android.location.Geocoder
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
}
