/*
 * Runs one of three actions on b, chosen by the tag a: pass b to o_2.a, request a new layout of a
 * TextInputLayout's d view, or call d(false) on an installations object. Any tag other than 0 or 1
 * takes the last action.
 */
package androidx.activity;

import com.google.android.material.textfield.TextInputLayout;

public final class n_2 implements Runnable {
    public final int a;
    public final Object b;

    public n_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                o_2.a((o_2) this.b);
                return;
            case 1:
                ((TextInputLayout) this.b).d.requestLayout();
                return;
            default:
                com.google.firebase.installations.f_2 installations = (com.google.firebase.installations.f_2) this.b;
                int marker = com.google.firebase.installations.f_2.a;
                installations.d(false);
                return;
        }
    }
}
