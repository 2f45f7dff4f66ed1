/*
 * Runs each task at once on the caller's thread, so execute returns only after the task ends.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
