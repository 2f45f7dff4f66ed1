/*
 * Implements u_2 by forwarding each object given to a, unchanged, to the stored OrderCallback's
 * invoke; the callback's result is discarded.
 */
package app.ui;

import com.google.android.material.datepicker.u_2;

public final class CallbackConsumer implements u_2 {
    public final functions.OrderCallback callback;

    public CallbackConsumer(functions.OrderCallback function1) {
        this.callback = function1;
    }

    @Override
    public final void a(Object obj) {
        functions.OrderCallback function1 = this.callback;
        function1.invoke(obj);
    }
}
