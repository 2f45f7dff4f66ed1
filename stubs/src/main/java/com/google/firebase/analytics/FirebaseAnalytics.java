// Stand-in for Firebase Analytics (not served here): one instance per process that logs each event
// with its parameters instead of uploading it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored in this stub, while Firebase Analytics uses it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    /** The app's view models pass the parameters first. */
    public void logEvent(Bundle params, String name) {
        logEvent(name, params);
    }

    /** Names of the standard events the app logs. */
    public static final class Event {
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_ITEM = "select_item";

        private Event() {
        }
    }

    /** Names of the standard parameters the app sets. */
    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEMS = "items";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_ID = "item_list_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";

        private Param() {
        }
    }
}
