/*
 * Uses the Play app update API to check whether an update is available and, when the immediate
 * type is allowed for it, starts the immediate update flow on the given activity, with asset pack
 * deletion turned off. checkForAppUpdates reads the info task fetched once when the handler is
 * built, so repeated calls share that one result, while onResume asks for a fresh one.
 */
package com.talvario.ipragaz.utility

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateAppHandler(
    private val appUpdateManager: AppUpdateManager,
    private val activity: Activity
) : DefaultLifecycleObserver {
    /**
     * Fetched at construction; a success listener added after the task has finished still receives
     * its result.
     */
    private val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    fun checkForAppUpdates() {
        try {
            // The try covers only adding the listener; the callback itself runs later, outside it.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                    options.setAllowAssetPackDeletion(false)
                    // A type not allowed skips the flow; the same options are rebuilt for
                    // startUpdateFlow.
                    if (appUpdateInfo.isUpdateTypeAllowed(options.build())) {
                        val updateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        updateOptions.setAllowAssetPackDeletion(false)
                        appUpdateManager.startUpdateFlow(
                            appUpdateInfo,
                            activity,
                            updateOptions.build()
                        )
                    }
                }
            }
        }catch (e:Exception){

        }
    }

    override fun onResume(owner: LifecycleOwner) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->

            }
    }
}
