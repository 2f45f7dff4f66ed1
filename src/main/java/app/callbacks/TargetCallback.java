/*
 * A second adapter whose methods cast the shared target to the type their interface needs. The
 * targets are a logger for review-request failures, transfer parameters for a piecewise inverse
 * curve, a v0_2 instance for a listener event, and an inbox status callback for responses.
 */
package app.callbacks;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioExecutor;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioLogEvent;
import com.obsalio.ObsalioLogger;
import com.obsalio.ResponseBase;
import com.obsalio.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TargetCallback implements OnFailureListener, DoubleFunction, ListenerSet.Event, ResponseCallback {
    public final Object target;

    public TargetCallback(Object o) {
        this.target = o;
    }

    @Override
    public void onFailure(Exception e) {
        ObsalioLogger obsalioLogger = (ObsalioLogger) target;
        Intrinsics.f(obsalioLogger, "$logger");
        Intrinsics.f(e, "e");
        // The failure text is both logged and sent as an "inAppReview" log event.
        String msg = Intrinsics.k(e.getMessage(), "Review request was failed. Reason :: ");
        obsalioLogger.e(msg);
        ObsalioLogEvent obsalioLogEvent = new ObsalioLogEvent("inAppReview", msg);
        Obsalio.sendEvent(obsalioLogEvent);
    }

    @Override
    public double invoke(double x) {
        TransferParameters params = (TransferParameters) target;
        Intrinsics.f(params, "$function");
        double threshold = params.e;
        double slope = params.d;
        // Each branch solves the matching branch of TargetFailureListener.invoke for x, and the
        // switch is at e times d. For example, with a=1, b=1, c=0, d=1, e=0.5, f=0 and g=0, x =
        // 0.25 is below 0.5, so it takes the linear branch and returns (0.25 - 0) / 1 = 0.25.
        return x >= threshold * slope
                ? (Math.pow(x - params.f, 1.0d / params.a) - params.c) / params.b
                : (x - params.g) / slope;
    }

    @Override
    public void invoke(Object obj) {
        v0_2 state = (v0_2) target;
        y0_2.c_2 listener = (y0_2.c_2) obj;
        int i = G_2.a;
        listener.d0(state.n);
    }

    public final void onResponse(ResponseBase callback, ObsalioError obsalioError) {
        // Hands the inbox status response and error to ObsalioExecutor with the stored callback.
        ObsalioExecutor.e((ObsalioInbox.ObsalioInboxStatusCallback) target, callback, obsalioError);
    }
}
