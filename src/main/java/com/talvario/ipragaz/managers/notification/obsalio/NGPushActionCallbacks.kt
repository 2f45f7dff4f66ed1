package com.talvario.ipragaz.managers.notification.obsalio

import com.obsalio.NMPushActionCallbacks

/**
 * The app's callbacks for Obsalio pushes, registered with the SDK in ApplixusApp.
 */
class NGPushActionCallbacks : NMPushActionCallbacks
