/*
 * Records one tab-switch event in two analytics tools under the same event name `istasyon_tab`.
 * UXCam gets a params object built from the injected manager, and Firebase gets a bundle with the
 * same label and action keys.
 */
package com.talvario.ipragaz.ui.stations.tab

import app.analytics.FirebaseAnalyticsHolder
import base.BaseViewModel
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.uxcam.UXCam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import params.UxCamParams
import util.BundleFactory
import util.MapBuilder

@HiltViewModel
class StationTabVM @Inject constructor(private val uxCamManager: UXCamManager): BaseViewModel() {

    fun logTabAction(actionType: String) {
        UxCamParams.create(uxCamManager).apply {
            // The label carries a trailing space, and the Firebase bundle below uses the identical
            // string, so both tools receive matching values.
            MapBuilder.put(this, "label", "İstasyon noktaları ", this).put("action", actionType)
            UXCam.logEvent("istasyon_tab", this)
        }

        FirebaseAnalyticsHolder.getInstance().logEvent(
            BundleFactory.create(
                "label", "İstasyon noktaları ",
                "action", actionType
            ),
            "istasyon_tab"
        )
    }
}
