/*
 * Reports a token task's outcome to TokenResult with exactly one onTokenReceived call. On success
 * it passes the token with a null error, and on failure it passes a null token with a message.
 */
package app.callbacks;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obsalio.TokenResult;

import kotlin.jvm.internal.Intrinsics;

public final class TokenCompleteListener implements OnCompleteListener {

    public final TokenResult result;

    public TokenCompleteListener(TokenResult result) {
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
            String errorStr = "Token cannot be retrieved for secondary FirebaseApp.";
            // Unlike AppTokenCompleteListener, it uses the localized message. It adds the reason
            // only when that text is non-empty, and otherwise sends the base message alone.
            if (it.getException() != null && !TextUtils.isEmpty(it.getException().getLocalizedMessage())) {
                errorStr = errorStr + " Reason :: " + (it.getException().getLocalizedMessage());
            }
            tokenResult.onTokenReceived(null, errorStr);
        }
    }
}
