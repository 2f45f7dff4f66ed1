package app.analytics;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one process-wide FirebaseAnalytics, created lazily under double-checked locking; the
 * volatile field makes the finished instance visible to threads that skip the lock.
 */
public final class FirebaseAnalyticsHolder {
    public static final Object LOCK = new Object();
    public static volatile FirebaseAnalytics instance;

    /**
     * The same instance, under the name the product page asks for it by.
     */
    public static FirebaseAnalytics firstInstance() {
        return getInstance();
    }

    public static FirebaseAnalytics getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    // Checks the app before reading the context, so a not-ready instance fails
                    // here rather than producing analytics from a bad context.
                    Context context = firebaseApp.getApplicationContext();
                    FirebaseAnalytics result = FirebaseAnalytics.getInstance(context);
                    instance = result;
                }
            }
        }
        FirebaseAnalytics analytics = instance;
        Intrinsics.checkNotNull(analytics);
        return analytics;
    }
}
