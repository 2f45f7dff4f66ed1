/*
 * Handles completion of a request for review info. When the task succeeded, it launches the in-app
 * review flow on the stored activity with the returned ReviewInfo. A failed request is ignored.
 * The flow's own completion goes to an empty listener, so its outcome is never acted on.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager manager;

    public ReviewFlowListener(ReviewManager reviewManager, FragmentActivity fragmentActivity) {
        this.manager = reviewManager;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ReviewManager reviewManager = this.manager;
        Activity activity = this.activity;
        if (task.isSuccessful()) {
            // getResult is only reached after isSuccessful returns true; on a failed task it would
            // throw.
            Task<Void> flow = reviewManager.launchReviewFlow(activity, task.getResult());
            flow.addOnCompleteListener(flowTask -> { });
        }
    }
}
