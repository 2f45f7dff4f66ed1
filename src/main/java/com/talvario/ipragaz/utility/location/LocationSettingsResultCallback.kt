package com.talvario.ipragaz.utility.location

import android.content.IntentSender

import com.google.android.gms.common.api.Result as g_2
import com.google.android.gms.common.api.ResultCallback as h_2
import com.google.android.gms.location.LocationSettingsResult

class LocationSettingsResultCallback<R : g_2>(private val provider: LocationProvider) : h_2<R> {
    override fun onResult(result: R) {
        val locationSettingsResult = (result as LocationSettingsResult)
        val status = locationSettingsResult.status

        when (status.t()) {
            // 6: the settings can be fixed by asking the user
            6 -> try {
                // The prompt flag is shared by every provider, so after one prompt no later
                // callback asks again until it is reset.
                if (LocationProvider.showResolutionPrompt) {
                    // Ask the user to change the location settings, only once
                    status.x(provider.context)
                    LocationProvider.showResolutionPrompt = false
                }

            } catch (ignored: IntentSender.SendIntentException) {
            }
        }
    }
}
