/*
 * Takes each location emitted by the flow, runs its latitude and longitude through nullToZero and
 * passes both to the fragment's subscribeUser.
 */
package com.talvario.ipragaz.ui.delivery

import android.location.Location
import app.ui.nullToZero
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(
    private val fragment: DeliveryFragment
) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        val latitude = value.latitude.nullToZero()
        val longitude = value.longitude.nullToZero()

        fragment.subscribeUser(latitude, longitude)
    }
}
