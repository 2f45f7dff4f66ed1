/*
 * A one-shot WorkManager job reads the Huawei advertising ID and, when it differs from the saved
 * one, stores it and passes it to the injected AdIdRequestSender. createAndStart enqueues the work
 * and returns its request id as a string.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NMHMSAdInfoWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    KoinComponent {

    companion object {
        /**
         * Creates and start a work to send advertising id
         * @param context Should provide application context
         */
        fun createAndStart(context: Context): String {
            val request = OneTimeWorkRequest.Builder(NMHMSAdInfoWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(request)
            return request.id.toString()
        }
    }

    private val stateManager: AdIdStateManager by inject()
    private val requestSender: AdIdRequestSender by inject()
    private val logger: ObsalioLogger by inject()

    override fun doWork(): Result {
        try {
            val advertisingIdClientInfo: AdvertisingIdClient.Info? =
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            if (advertisingIdClientInfo != null) {
                // Unlike the GMS worker, limited tracking yields null rather than an empty string,
                // and null is still compared, saved and sent whenever the saved ID differs.
                val id = if (advertisingIdClientInfo.isLimitAdTrackingEnabled) null else advertisingIdClientInfo.id
                if (!TextUtils.equals(stateManager.savedAdId(), id)) {
                    stateManager.saveAdId(id)
                    requestSender.sendAdId(id)
                }
            }
        } catch (e: IOException) {
            // An IOException is logged and the job still returns success, so no retry follows.
            logger.i("HMS getAdvertisingIdInfo Error: $e")
        }
        return Result.success()
    }

}
