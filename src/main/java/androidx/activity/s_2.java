/*
 * Bridges the platform back-invoked callback to a Kotlin no-argument function: each back event
 * calls the stored function once and ignores its return value.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class s_2 implements OnBackInvokedCallback {
    public final kotlin.jvm.functions.Function0 a;

    public s_2(kotlin.jvm.functions.Function0 onBackInvoked) {
        this.a = onBackInvoked;
    }

    public final void onBackInvoked() {
        kotlin.jvm.functions.Function0 function0 = this.a;
        function0.invoke();
    }
}
