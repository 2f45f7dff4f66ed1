/*
 * Runnable whose kind picks one of two jobs, with view and args cast to match it. Kind 0 logs a
 * fragment strict-mode Violation and rethrows it, crashing whichever thread runs the task; any
 * other kind passes the tables array to notifyObserversByTableNames on the view object.
 */
package util.tasks;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;
import androidx.room.s_2;
import androidx.room.t_2;

import java.io.Serializable;
import java.util.Arrays;

import jvm.Intrinsics;

public final class DeferredTask implements Runnable {
    public final Serializable args;

    public final Object view;
    public final int kind;

    public DeferredTask(Object view, Serializable args, int kind) {
        this.kind = kind;
        this.view = view;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                String str = (String) view;
                Violation violation = (Violation) args;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                // Throwing after logging makes the penalty fatal, and nothing after this line
                // runs.
                throw violation;
            default:
                t_2 tracker = ((t_2) view);
                String[] strArr = (String[]) args;
                int i = s_2.a;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                Intrinsics.checkNotNullParameter(strArr, "$tables");
                tracker.getClass();
                // The observer call receives a copy, so it cannot change the caller's array.
                String[] restored = Arrays.copyOf(strArr, strArr.length);
                tracker.notifyObserversByTableNames(restored);
        }

    }
}
