/*
 * Turns the result of a Firebase token task into exactly one TokenResult.onTokenReceived call. On
 * success it passes the token with a null error, and on failure it passes a null token with a
 * message.
 */
package app.callbacks;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obsalio.TokenResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AppTokenCompleteListener implements OnCompleteListener {

    public final TokenResult result;

    public AppTokenCompleteListener(TokenResult result) {
        this.result = result;
    }

    @Override
    public final void onComplete(Task it) {
        TokenResult tokenResult = this.result;
        Intrinsics.checkNotNullParameter(tokenResult, "$result");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            tokenResult.onTokenReceived((String) it.getResult(), null);
        } else {
            String errorStr = "Token cannot be retrieved for FirebaseApp.";
            // The reason is added only when an exception exists and its message is non-empty. For
            // a message of "timeout" the error becomes "Token cannot be retrieved for FirebaseApp.
            // Reason :: timeout".
            if (it.getException() != null && !TextUtils.isEmpty(Objects.requireNonNull(it.getException()).getMessage())) {
                errorStr = errorStr + " Reason :: " + (Objects.requireNonNull(it.getException()).getMessage());
            }
            tokenResult.onTokenReceived(null, errorStr);
        }
    }
}
