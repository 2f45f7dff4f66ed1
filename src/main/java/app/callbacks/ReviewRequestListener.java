/*
 * Starts the in-app review flow once the review request task completes. On success with a live
 * activity, it passes the returned ReviewInfo to launchReviewFlow. It then attaches listeners that
 * log completion, log and report failure, and log success. Otherwise it only logs an error.
 */
package app.callbacks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.obsalio.ObsalioLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestListener implements OnCompleteListener {

    public final Activity activity;
    public final ReviewManager reviewManager;
    public final ObsalioLogger logger;

    public ReviewRequestListener(Activity activity, ReviewManager reviewManager, ObsalioLogger logger) {
        this.activity = activity;
        this.reviewManager = reviewManager;
        this.logger = logger;
    }

    @Override
    public final void onComplete(Task it) {
        Activity activity = this.activity;
        Intrinsics.f(activity, "$activity");
        ReviewManager reviewManager = this.reviewManager;
        Intrinsics.f(reviewManager, "$reviewManager");
        ObsalioLogger logger = this.logger;
        Intrinsics.f(logger, "$logger");
        Intrinsics.f(it, "it");
        // A finishing activity is treated like a failed request, so the flow is never launched on
        // an activity that is closing.
        if (!it.isSuccessful() || activity.isFinishing()) {
            logger.e("In App Review request was failed.");
        } else {
            ReviewInfo reviewInfo = (ReviewInfo) it.getResult();
            Task flow = reviewManager.launchReviewFlow(this.activity, reviewInfo);
            // Each listener gets the logger as its target, which matches the logger casts in their
            // failure and success methods.
            flow.addOnCompleteListener(new ReviewLaunchedListener(this.logger))
                    .addOnFailureListener(new TargetFailureListener(this.logger))
                    .addOnSuccessListener(new MultiTargetListener(this.logger));
        }
    }
}
