// Stand-in for Firebase Cloud Messaging's message: the sender ("from") and the string data pairs of a
// delivered message, read from the bundle it arrived in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** Every string extra except the sender is a data pair. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only from is held back; FCM's getData also drops its reserved google. and gcm. keys.
            if (!"from".equals(key) && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    @Override
    public String toString() {
        return "RemoteMessage(from=" + getFrom() + ", data=" + getData() + ")";
    }
}
