/*
 * Ties a product checkbox to three callbacks: on each change the product's checked flag is updated
 * first, then one callback runs depending on the new state and the owning view holder's changed
 * flag. Beyond the references given at construction, the listener holds no state of its own.
 */
package app.orderdetail.dialog;

import android.widget.CompoundButton;

import com.talvario.ipragaz.features.order.domain.model.OrderProductModel;
import com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class OrderProductCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final OrderProductModel product;
    public final OrderCanceledAdapter.OrderCanceledViewHolder owner;
    public final Function1 onClickOrder;
    public final Function2 isVisibilityButton;
    public final Function1 onDeclineProduct;

    public OrderProductCheckListener(
            OrderProductModel product,
            OrderCanceledAdapter.OrderCanceledViewHolder owner,
            Function1 onClickOrder,
            Function2 isVisibilityButton,
            Function1 onDeclineProduct
    ) {
        this.product = product;
        this.owner = owner;
        this.onClickOrder = onClickOrder;
        this.isVisibilityButton = isVisibilityButton;
        this.onDeclineProduct = onDeclineProduct;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // All five references are null-checked on every event, so a null given to the constructor
        // fails only when the box changes.
        OrderProductModel product = this.product;
        Intrinsics.checkNotNullParameter(product, "$product");
        OrderCanceledAdapter.OrderCanceledViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Function1 onClickOrder = this.onClickOrder;
        Intrinsics.checkNotNullParameter(onClickOrder, "$onClickOrder");
        Function2 isVisibilityButton = this.isVisibilityButton;
        Intrinsics.checkNotNullParameter(isVisibilityButton, "$isVisibilityButton");
        Function1 onDeclineProduct = this.onDeclineProduct;
        Intrinsics.checkNotNullParameter(onDeclineProduct, "$onDeclineProduct");

        // The model is updated before any callback, so each callback reads the new checked value.
        product.setChecked(isChecked);
        if (isChecked) {
            // Checking with getChanged false calls onClickOrder(product); with getChanged true it
            // calls isVisibilityButton(product, true) instead. Unchecking calls onDeclineProduct
            // whatever the holder's flag.
            if (!holder.getChanged()) {
                onClickOrder.invoke(product);
            } else {
                isVisibilityButton.invoke(product, true);
            }
        } else {
            onDeclineProduct.invoke(product);
        }
    }
}
