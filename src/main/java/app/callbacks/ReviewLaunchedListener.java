/*
 * Logs that the in-app review flow was launched once the launch task completes.
 * ReviewRequestListener attaches it to the flow task.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obsalio.ObsalioLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewLaunchedListener implements OnCompleteListener {

    public final ObsalioLogger logger;

    public ReviewLaunchedListener(ObsalioLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onComplete(Task it) {
        ObsalioLogger logger = this.logger;
        Intrinsics.checkNotNullParameter(logger, "$logger");
        Intrinsics.checkNotNullParameter(it, "it");
        // onComplete also fires for a failed task, so this message is logged whether or not the
        // launch succeeded.
        logger.i("In App review flow was launched.");
    }
}
