/*
 * Turns the location permission result into the next step. With both fine and coarse location
 * granted, it starts a one-shot location provider; otherwise it goes straight to subscribeUser
 * with no coordinates.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.lifecycle.lifecycleScope
import com.talvario.ipragaz.utility.location.LocationProvider
import ui.fragment.PermissionRequester

class LocationPermissionHandler(private val fragment: DeliveryFragment) : (PermissionRequester.PermissionResult) -> Unit {
    override fun invoke(step: PermissionRequester.PermissionResult) {
            val permissions = step.grantedPermissions
            val hasFine = permissions.contains("android.permission.ACCESS_FINE_LOCATION")
            val hasCoarse = permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
            // Coarse alone is not enough: a result with only coarse granted takes the else branch.
            if (hasFine && hasCoarse) {
                val provider = LocationProvider(
                    fragment.requireActivity(),
                    LocationProvider.LOCATION_TYPE.FOR_ONCE,
                    fragment.lifecycleScope
                )
                fragment.initAndObserveLocation(provider)
            } else {
                fragment.subscribeUser(null, null)
            }
    }
}
