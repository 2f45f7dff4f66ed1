// Stand-in for the Obsalio push SDK's set-up: gives the SDK module the application context.
package com.obsalio

import android.content.Context

object NMMainModule {
    fun initializeDI(context: Context) {
        NMSDKModule.context = context.applicationContext
    }
}
