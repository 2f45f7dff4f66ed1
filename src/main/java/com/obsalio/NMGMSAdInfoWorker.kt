/*
 * A one-shot WorkManager job reads the Google Play advertising ID and, when it is new, stores it
 * through AdIdStateManager and passes it to AdIdRequestSender, both injected by Koin.
 * createAndStart enqueues the work and returns its request id as a string.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NMGMSAdInfoWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    KoinComponent {

    companion object {
        /**
         * Creates and start a work to send advertising id
         * @param context Should provide application context
         */
        fun createAndStart(context: Context): String {
            val request = OneTimeWorkRequest.Builder(NMGMSAdInfoWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(request)
            return request.id.toString()
        }
    }

    private val stateManager: AdIdStateManager by inject()
    private val requestSender: AdIdRequestSender by inject()

    override fun doWork(): Result {

        val id: String?
        try {
            // With no provider, or with limit ad tracking enabled, id becomes empty, and the check
            // below treats that as nothing to send.
            id = if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(applicationContext)) {
                val advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).get() as AdvertisingIdInfo
                if (advertisingIdInfo.isLimitAdTrackingEnabled) "" else advertisingIdInfo.id
            } else ""
        } catch (e: Exception) {
            // Lookup failures still report success, so WorkManager does not retry.
            return Result.success()
        }

        // The ID is saved before it is sent, so a later run with the same ID skips both steps.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(stateManager.savedAdId(), id)) {
            stateManager.saveAdId(id)
            requestSender.sendAdId(id)
        }

        return Result.success()
    }

}
