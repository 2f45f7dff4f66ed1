package com.talvario.ipragaz.utility

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.s_2

class UpdateAppHandler(
    private val appUpdateManager: AppUpdateManager,
    private val activity: Activity
) : DefaultLifecycleObserver {
    /**
     * Fetched once at construction, so repeated checks reuse the same task result.
     */
    private val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    fun checkForAppUpdates() {
        try {
            // The try only covers registering the listener; exceptions thrown inside it later are
            // not caught here.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.a == 2) {
                    val options = s_2()
                    options.c()
                    options.b()
                    // A null result skips the flow; the same options are rebuilt for
                    // startUpdateFlow.
                    if (appUpdateInfo.a(options.a()) != null) {
                        val updateOptions = s_2()
                        updateOptions.c()
                        updateOptions.b()
                        appUpdateManager.startUpdateFlow(
                            appUpdateInfo,
                            activity,
                            updateOptions.a()
                        )
                    }
                }
            }
        }catch (e:Exception){

        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The result is ignored, so resuming currently triggers only the info request.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->

            }
    }
}
