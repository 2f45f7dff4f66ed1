/*
 * Adapter whose methods cast the shared target to a NavController for bottom-navigation item
 * selection, to transfer parameters for a piecewise curve, or to a logger for in-app review
 * failures as used by ReviewRequestListener.
 */
package app.callbacks;

import android.view.MenuItem;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.navigation.NavigationBarView;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioLogEvent;
import com.obsalio.ObsalioLogger;

import kotlin.jvm.internal.Intrinsics;

public final class TargetFailureListener implements OnFailureListener, DoubleFunction, NavigationBarView.OnItemSelectedListener {
    public final Object target;

    public TargetFailureListener(Object o) {
        this.target = o;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) target;
        Intrinsics.f(navController, "$navController");
        Intrinsics.f(menuItem, "item");
        // Returns whatever NavigationUI reports, so the navigation bar marks the item as selected
        // only when navigating to its destination succeeded.
        return NavigationUI.onNavDestinationSelected(menuItem, navController);
    }

    @Override
    public double invoke(double x) {
        TransferParameters params = (TransferParameters) target;
        Intrinsics.f(params, "$function");
        // The power branch applies from e upward, and the linear branch applies below it. For
        // example, with a=2, b=1, c=0, f=0 and e=0.4, x = 0.5 gives 0.5 squared = 0.25.
        return x >= params.e
                ? Math.pow(x * params.b + params.c, params.a) + params.f
                : params.d * x + params.g;
    }

    @Override
    public void onFailure(Exception it) {
        ObsalioLogger logger = (ObsalioLogger) target;
        Intrinsics.f(logger, "$logger");
        Intrinsics.f(it, "it");
        String errorMsg = Intrinsics.k(it.getMessage(), "In App Review failed. Reason :: ");
        logger.e(errorMsg);
        ObsalioLogEvent obsalioLogEvent = new ObsalioLogEvent("inAppReview", errorMsg);
        // The failure is reported under the same "inAppReview" event name as
        // TargetCallback.onFailure.
        Obsalio.sendEvent(obsalioLogEvent);
    }
}
