/*
 * Executor that posts each command to a Handler bound to the given Looper, so commands run on that
 * Looper's thread in the order they were posted.
 */
package app.util.concurrent;

import android.os.Looper;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(final Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(final Runnable command) {
        handler.post(command);
    }
}
