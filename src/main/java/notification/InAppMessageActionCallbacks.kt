package notification

import com.obsalio.NMInAppMessageActionCallbacks

/**
 * The app's callbacks for Obsalio in-app messages, registered with the SDK in ApplixusApp.
 */
class InAppMessageActionCallbacks : NMInAppMessageActionCallbacks
