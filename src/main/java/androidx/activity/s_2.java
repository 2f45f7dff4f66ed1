package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class s_2 implements OnBackInvokedCallback {
    public final functions.NoArgFunction a;

    public s_2(functions.NoArgFunction onBackInvoked) {
        this.a = onBackInvoked;
    }

    /**
     * Forwards the platform back callback to the wrapped function.
     */
    public final void onBackInvoked() {
        functions.NoArgFunction function0 = this.a;
        function0.invoke();
    }
}
