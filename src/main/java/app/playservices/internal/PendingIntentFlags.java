/*
 * Exposes a flag value that is nonzero only on API level 31 or newer, and 0 on older releases.
 */
package app.playservices.internal;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 
            ? 33554432 : 0;
}
