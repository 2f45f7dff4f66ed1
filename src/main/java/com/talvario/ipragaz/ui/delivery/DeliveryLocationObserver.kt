/*
 * Collects the provider's location updates only while the fragment's lifecycle is at least
 * STARTED, and hands each location to a LocationCollector.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.lifecycle.flowWithLifecycle
import com.talvario.ipragaz.utility.location.LocationProvider

class DeliveryLocationObserver(
    private val provider: LocationProvider,
    private val fragment: DeliveryFragment
) {
    suspend fun observe() {
        provider.locationFlow
            .flowWithLifecycle(fragment.lifecycle)
            .collect(LocationCollector(fragment))
    }
}
