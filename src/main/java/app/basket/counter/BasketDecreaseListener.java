package app.basket.counter;

import android.view.View;

import com.talvario.ipragaz.ui.components.counter.IpragazBasketCount;

import databinding.BasketCountBinding;

import functions.OrderCallback;

import intrinsics.Intrinsics;

public final class BasketDecreaseListener implements View.OnClickListener {

    public final int count;
    public final IpragazBasketCount basketCount;
    public final OrderCallback onChange;

    public BasketDecreaseListener(int count, IpragazBasketCount basketCount, OrderCallback onChange) {
        super();
        this.count = count;
        this.basketCount = basketCount;
        this.onChange = onChange;
    }

    @Override
    public final void onClick(View view) {
        // Unused static read left by the compiled lambda.
        int stateFlag = IpragazBasketCount.stateFlag;
        IpragazBasketCount owner = this.basketCount;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        OrderCallback callback = this.onChange;
        Intrinsics.checkNotNullParameter(callback, "$decrease");
        int current = owner.count;
        int start = this.count;
        // Acts only when the count differs from start. A count above start changes nothing, but
        // the callback and label still run.
        if (start != current) {
            BasketCountBinding binding = owner.binding;
            if (current != 0 && current < start) {
                // Example: start 5, count 2 gives 3. Any count other than 1 shows the active minus
                // icon and hides the disabled one.
                owner.count = current + 1;
                if (current + 1 != 1) {
                    View minusView = binding.ivMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivMinus");
                    minusView.setVisibility(0);
                    minusView = binding.ivDisableMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivDisableMinus");
                    minusView.setVisibility(8);
                }
            } else if (current < start) {
                start = start + 1;
                owner.count = start;
                if (start != 1) {
                    View minusView = binding.ivMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivMinus");
                    minusView.setVisibility(0);
                    minusView = binding.ivDisableMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivDisableMinus");
                    minusView.setVisibility(8);
                }
            }

            // Reports the new count, then shows it as "N adet".
            callback.invoke(owner.count);
            owner = this.basketCount;
            StringBuilder text = new StringBuilder();
            text.append(owner.count);
            text.append(" adet");
            binding.tvCount.setText(text.toString());
        }
    }
}
