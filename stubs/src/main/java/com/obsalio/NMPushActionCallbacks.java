// Stand-in for the Obsalio push SDK's push callbacks, which the app implements to react to a new token
// and to pushes received and opened; each does nothing unless overridden.
package com.obsalio;

import android.content.Context;
import android.os.Bundle;

public interface NMPushActionCallbacks {
    default void onPushRegister(Context context, String senderId, String token) {
    }

    default void onPushReceive(Context context, Bundle data, ObsalioPushObject pushObject) {
    }

    default void onPushOpen(Context context, Bundle data, ObsalioPushObject pushObject) {
    }
}
