/*
 * Runnable wrapper that resets the running thread's Android priority to the default level before
 * delegating to the wrapped task.
 */
package app.util.concurrent;

import android.os.Process;

public final class PriorityRunnable implements Runnable {

    public final Runnable runnable;

    public PriorityRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        runnable.run();
    }
}
