/*
 * Runs one of two deferred calls: kind 0 calls E() on an SsMediaSource target, and any other kind
 * calls b() on a j_2 target. The target must match its kind, or the cast throws
 * ClassCastException.
 */
package app.player;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.j_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // kind selects which target type and action to run
        switch (kind) {
            case 0:
                ((SsMediaSource) target).E();
                return;
            default:
                ((j_2) target).b();
                return;
        }
    }
}
