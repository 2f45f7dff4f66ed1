/*
 * Runs one of three actions on b, chosen by the tag a: run and clear a runnable held by an
 * executor, execute a PendingTask, or call a profile installer routine with the given context on
 * an inline executor.
 */
package androidx.activity;

import android.content.Context;

import executors.InlineExecutor;

import widgets.PendingTask;

public final class l_2 implements Runnable {
    public final int a;
    public final Object b;

    public l_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ComponentActivity.j_2 executor = (ComponentActivity.j_2) this.b;
                // The field is cleared only after the runnable returns, so running this task again
                // does nothing; if the runnable throws, it stays stored.
                Runnable runnable = executor.b;
                if (runnable != null) {
                    runnable.run();
                    executor.b = null;
                    return;
                }
                return;
            case 1:
                ((PendingTask) this.b).execute();
                throw null;
            default:
                androidx.profileinstaller.c_2.b((Context) this.b, new InlineExecutor(), androidx.profileinstaller.c_2.a, false);
                return;
        }
    }
}
