// Stand-in for the Obsalio push SDK's push-open activity: a tapped push notification comes here; the
// push is marked read in the inbox and handed to the app's push callbacks, then the activity closes.
package com.obsalio;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;

public final class ObsalioActivityPush extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        ObsalioPushObject pushObject = ObsalioPushObject.parse(data);
        if (pushObject != null) {
            for (ObsalioPushObject kept : NMSDKModule.getStateManager().inbox) {
                if (kept.getPushId() != null && kept.getPushId().equals(pushObject.getPushId())) {
                    new ObsalioInbox().updateStatus(Collections.singletonList(kept), ObsalioInbox.STATUS_READ, error -> { });
                }
            }
            ObsalioConfiguration configuration = NMSDKModule.configuration;
            if (configuration != null && configuration.pushActionCallbacks != null) {
                configuration.pushActionCallbacks.onPushOpen(this, data, pushObject);
            }
        }
        finish();
    }
}
