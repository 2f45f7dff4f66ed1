/*
 * Runs one of two actions on b, chosen by the tag a. Tag 1 clears an AndroidComposeView's F0 flag
 * and replays the motion event held in z0_3 through I, but only when its masked action is 10, the
 * case the error message names as ACTION_HOVER_EXIT. Any other tag passes b to ViewChecks.inspect.
 */
package androidx.activity;

import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class p_2 implements Runnable {
    public final int a;
    public final Object b;

    public p_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 1:
                AndroidComposeView view = (AndroidComposeView) this.b;
                Class<?> viewClass = AndroidComposeView.L0;
                // Cleared before the action check, so the flag is false even when the exception
                // below is thrown.
                view.F0 = false;
                MotionEvent motionEvent = view.z0_3;
                if (motionEvent.getActionMasked() == 10) {
                    view.I(motionEvent);
                    return;
                }
                throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
            default:
                platform.ViewChecks.inspect(this.b);
                throw null;
        }
    }
}
