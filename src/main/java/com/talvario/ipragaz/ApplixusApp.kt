/*
 * Starts the app's third-party SDKs when the process creates its Application: a push and in-app
 * messaging SDK, Adjust attribution and UXCam analytics. Every key comes from KeyUtils with the
 * "prod" environment, so the native library behind it loads on the first of these calls. A nested
 * lifecycle listener then relays each activity's resume and pause to Adjust.
 */
package com.talvario.ipragaz

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.talvario.core.utils.KeyUtils
import com.talvario.ipragaz.managers.notification.obsalio.NGPushActionCallbacks
import com.obsalio.NMActivityLifecycleCallbacks
import com.obsalio.Obsalio
import com.obsalio.ObsalioConfiguration
import com.obsalio.nmfcm.NMFCMProvider
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import app.di.BaseApplication
import notification.InAppMessageActionCallbacks

class ApplixusApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Obsalio's lifecycle callbacks are registered before its init so activity events are
        // tracked from the start.
        registerActivityLifecycleCallbacks(NMActivityLifecycleCallbacks(this));
        // The configuration attaches the action callbacks for in-app messages and pushes and the
        // FCM provider, and build takes the Application as its context.
        val obsalioConfiguration = ObsalioConfiguration.Builder()
            .apiKey(KeyUtils.obsalioKey("prod"))
            .firebaseSenderId(KeyUtils.firebaseSenderId("prod"))
            .logging(false)
            .disableSerializeRule(false)
            .nmInAppMessageActionCallbacks(InAppMessageActionCallbacks())
            .nmPushActionCallbacks(NGPushActionCallbacks())
            .addProvider(NMFCMProvider())
            .build(this);
        // Obsalio is initialised before the other SDKs, then Adjust, then UXCam.
        Obsalio.init(obsalioConfiguration, null);
        val appToken = KeyUtils.adjustKey("prod")
        // The production environment is paired with the "prod" token; the two come from separate
        // calls and must stay consistent.
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        val configUXCam =
            UXConfig.Builder(KeyUtils.uxcamKey("prod")).build()
        UXCam.startWithConfiguration(configUXCam)
    }

    /**
     * Relays only the resumed and paused events of every activity to Adjust; the other five
     * callbacks do nothing.
     */
    class ActivityLifecycleTracker: Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
        override fun onActivityStarted(activity: Activity) { }
        override fun onActivityResumed(activity: Activity) { Adjust.onResume() }
        override fun onActivityPaused(activity: Activity) { Adjust.onPause() }
        override fun onActivityStopped(activity: Activity) { }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
        override fun onActivityDestroyed(activity: Activity) { }
    }
}
