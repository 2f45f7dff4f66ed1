package app.analytics;

import android.content.Context;

import core.LocationUpdateListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import z9.h_2;

/**
 * Holds one process-wide FirebaseAnalytics, created lazily under double-checked locking; the
 * volatile field makes the finished instance visible to threads that skip the lock.
 */
public final class FirebaseAnalyticsHolder {
    public static final Object LOCK = new Object();
    public static volatile FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    LocationUpdateListener firebaseApp = LocationUpdateListener.getInstance();
                    // Must run before reading the context, so a not-ready instance fails here
                    // rather than producing analytics from a bad context.
                    firebaseApp.ensureValid();
                    Context context = firebaseApp.context;
                    FirebaseAnalytics result = FirebaseAnalytics.getInstance(context);
                    instance = result;
                }
            }
        }
        FirebaseAnalytics analytics = instance;
        h_2.c(analytics);
        return analytics;
    }
}
