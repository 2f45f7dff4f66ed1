/*
 * Runnable that, when run, delivers the stored Result to the stored ResultCallback; the
 * constructor's parameter types ensure the casts in run succeed.
 */
package util.tasks;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class CallbackTask implements Runnable {
    public final Object callback;
    public final Object result;

    public CallbackTask(ResultCallback callback, Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        ((ResultCallback) this.callback).onResult((Result) this.result);
    }
}
