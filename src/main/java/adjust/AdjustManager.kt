/*
 * Wraps each token in a new AdjustEvent and hands it to the Adjust SDK. Every named method goes
 * through trackEvent into postEvent, and postEvent also accepts an event the caller built itself.
 */
package adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Sends the app's Adjust events. The named events use the tokens the login and registration
 * screens send; the others take the token from the caller.
 */
class AdjustManager {

    fun postEvent(event: AdjustEvent) {
        Adjust.trackEvent(event)
    }

    fun trackEvent(eventToken: String) {
        postEvent(AdjustEvent(eventToken))
    }

    fun sendAdjustEvent(eventToken: String) {
        trackEvent(eventToken)
    }

    fun onLogin() {
        trackEvent(LOGIN_TOKEN)
    }

    fun onRegistration() {
        trackEvent(REGISTRATION_TOKEN)
    }

    /**
     * Sends the same token as onRegistration, so Adjust cannot tell the two apart.
     */
    fun continueRegisterTracked() {
        trackEvent(REGISTRATION_TOKEN)
    }

    fun adjustOrderList() {
        trackEvent(ORDER_LIST_TOKEN)
    }

    companion object {
        private const val LOGIN_TOKEN = "941rd5"
        private const val REGISTRATION_TOKEN = "ADJUST_EVENT_TOKEN"
        private const val ORDER_LIST_TOKEN = "ADJUST_EVENT_TOKEN"
    }
}
