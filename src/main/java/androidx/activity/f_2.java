/*
 * Adapts an activity's reportFullyDrawn to a Kotlin no-argument function, so it can be passed
 * wherever a Function0 is expected; invoke always returns null.
 */
package androidx.activity;

public final class f_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity a;

    public f_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}
