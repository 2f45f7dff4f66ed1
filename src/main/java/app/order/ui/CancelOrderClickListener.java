/*
 * Click listener that passes the order it was built with to a Kotlin one-argument function on
 * every click; the clicked view is ignored.
 */
package app.order.ui;

import android.view.View;

import app.order.model.Order;

import kotlin.jvm.functions.Function1;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final Function1 onCancelOrder;
    public final Order order;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.onCancelOrder.invoke(this.order);
    }

    public CancelOrderClickListener(Order order, Function1 onCancelOrder) {
        this.onCancelOrder = onCancelOrder;
        this.order = order;
    }
}
