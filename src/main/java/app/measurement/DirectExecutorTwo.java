package app.measurement;

import java.util.concurrent.Executor;

/**
 * Runs each submitted task synchronously on the calling thread, so any exception from the task
 * reaches the caller.
 */
public final class DirectExecutorTwo implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
