/*
 * Registers the FCM provider component with Obsalio, but only when Google Play services are usable
 * on the device; otherwise it logs an info message and registers nothing. The component receives
 * the context and a GeofenceManager built from that context before registration, and
 * RegistrationLogger reports the result.
 */
package com.obsalio.nmfcm

import android.content.Context
import android.util.Log
import callbacks.GeofenceManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.obsalio.NMProvider
import com.obsalio.Obsalio
import push.fcm.component.FcmComponent

class NMFCMProvider : NMProvider {
    private fun isGmsAvailable(context: Context?): Boolean {
        // A null context counts as unavailable; otherwise the check passes only when the result is
        // ConnectionResult.SUCCESS, which is 0.
        return if (context == null) false else GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
    }

    override fun register(context: Context) {
        if (isGmsAvailable(context)) {
            val fcmComponent = FcmComponent()
            fcmComponent.context = context
            fcmComponent.geofenceManager = GeofenceManager(context)
            Obsalio.registerProviderComponent(fcmComponent, RegistrationLogger())
        } else {
            Log.i(
                "OBSALIO",
                "Obsalio FCM Component was NOT initialized. Reason :: GooglePlayServices are not available on device."
            )
        }
    }
}
