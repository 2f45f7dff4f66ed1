package com.obsalio.nmfcm

import android.util.Log
import com.obsalio.callbacks.NMProviderRegistrationCallback

/**
 * Logs each registration outcome under the OBSALIO tag; it never retries or throws.
 */
class RegistrationLogger : NMProviderRegistrationCallback {
    override fun onSuccess() {
        Log.i("OBSALIO", "Obsalio FCM Component was initialized.")
    }

    override fun onSuccessBySwitch() {
        Log.i("OBSALIO", "Obsalio FCM Component was reselected as NMProvider.")
    }

    override fun onFailure(reason: String?) {
        // A null reason is concatenated as the text "null".
        Log.i("OBSALIO", "Obsalio FCM Component was NOT initialized. Reason :: " + reason)
    }
}
