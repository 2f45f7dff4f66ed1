/*
 * Click listener with two modes fixed by its constructor. In one it forwards a stored order to a
 * callback. In the other it toggles the switch inside a SwitchButton and passes the callback a
 * Boolean. All fields are final, so a listener never changes mode.
 */
package app.order.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.order.model.Order;

import com.talvario.ipragaz.ui.components.switchbutton.SwitchButton;

import app.ui.binding.SwitchButtonBinding;

import kotlin.jvm.functions.Function1;

public final class ReorderClickListener implements View.OnClickListener {
    // 0: the target is an order, 1: the target is a switch button
    public final int kind;
    public final Function1 callback;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Function1 callback = this.callback;
        Object target = this.target;
        // Any kind other than 0 takes the switch path; only the SwitchButton constructor sets a
        // nonzero kind, so the cast below holds.
        switch (kind) {
            case 0:
                callback.invoke((Order) target);
                return;
            default:
                SwitchButton button = (SwitchButton) target;
                SwitchButtonBinding binding = button.getBinding();
                boolean checked = binding.switchCompat.isChecked();
                SwitchCompat switchCompat = binding.switchCompat;
                // Flip the switch and report the state it had before the click
                if (checked) {
                    // Example: a checked switch becomes unchecked, and the callback receives TRUE.
                    switchCompat.setChecked(false);
                    callback.invoke(Boolean.TRUE);
                } else {
                    switchCompat.setChecked(true);
                    callback.invoke(Boolean.FALSE);
                }
                return;
        }
    }

    public ReorderClickListener(Order order, Function1 onAgainOrder) {
        this.kind = 0;
        this.callback = onAgainOrder;
        this.target = order;
    }

    public ReorderClickListener(SwitchButton switchButton, Function1 onClickButton) {
        this.kind = 1;
        this.target = switchButton;
        this.callback = onClickButton;
    }
}
