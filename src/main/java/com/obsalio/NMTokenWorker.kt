/*
 * A one-shot WorkManager job hands the application context to the Koin-injected NMTokenRegistrar.
 * createAndStart enqueues it and returns the request id, and @JvmStatic lets Java callers invoke
 * it on the class directly.
 */
package com.obsalio

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NMTokenWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), KoinComponent {

    companion object {
        /**
         * Creates and start a work to register the token
         * @param context Calling context.
         */
        @JvmStatic
        fun createAndStart(context: Context): String {
            val request = OneTimeWorkRequest.Builder(NMTokenWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(request)
            return request.id.toString()
        }
    }

    private val tokenRegistrar by inject<NMTokenRegistrar>()

    override fun doWork(): Result {
        tokenRegistrar.registerToken(applicationContext)
        // Success is returned whatever registerToken did, unless it throws.
        return Result.success()
    }

}
