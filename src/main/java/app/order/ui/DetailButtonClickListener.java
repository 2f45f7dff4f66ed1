/*
 * Click listener that passes its stored order to the l_2 callback on every click; the clicked view
 * itself is not used.
 */
package app.order.ui;

import android.view.View;

import app.order.model.Order;

import y9.l_2;

public final class DetailButtonClickListener implements View.OnClickListener {
    public final l_2 onDetailOrder;
    public final Order order;

    public DetailButtonClickListener(Order order, l_2 onDetailOrder) {
        this.onDetailOrder = onDetailOrder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        this.onDetailOrder.invoke(this.order);
    }
}
