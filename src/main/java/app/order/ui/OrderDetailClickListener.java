package app.order.ui;

import android.view.View;

import app.order.model.Order;

import y9.l_2;

/**
 * Forwards a click to onDetailOrder with the bound order; the clicked view is not used.
 */
public final class OrderDetailClickListener implements View.OnClickListener {
    public final l_2 onDetailOrder;
    public final Order order;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.onDetailOrder.invoke(this.order);
    }

    public OrderDetailClickListener(Order order, l_2 onDetailOrder) {
        this.onDetailOrder = onDetailOrder;
        this.order = order;
    }
}
