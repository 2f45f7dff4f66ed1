package app.basket.counter;

import android.view.View;

import com.talvario.ipragaz.ui.components.counter.IpragazBasketCount;

import databinding.BasketCountBinding;

import functions.OrderCallback;

import intrinsics.Intrinsics;

public final class BasketIncreaseListener implements View.OnClickListener {

    public final int count;
    public final IpragazBasketCount basketCount;
    public final OrderCallback onChange;

    public BasketIncreaseListener(int count, IpragazBasketCount basketCount, OrderCallback onChange) {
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
        Intrinsics.checkNotNullParameter(callback, "$inCrease");
        int current = owner.count;
        int start = this.count;
        // Acts only when start is at least the current count. When the count is already 1 it
        // returns without calling back, so 1 is the floor.
        if (start >= current) {
            if (current == 1) {
                return;
            }

            BasketCountBinding binding = owner.binding;
            if (current != 0) {
                // Example: start 5, count 3 gives 2. Reaching 1 hides the minus icon (8) and shows
                // the disabled one (0).
                current--;
                owner.count = current;
                if (current == 1) {
                    View minusView = binding.ivMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivMinus");
                    minusView.setVisibility(8);
                    minusView = binding.ivDisableMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivDisableMinus");
                    minusView.setVisibility(0);
                }
            } else if (start != 1) {
                start--;
                owner.count = start;
                if (start == 1) {
                    View minusView = binding.ivMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivMinus");
                    minusView.setVisibility(8);
                    minusView = binding.ivDisableMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivDisableMinus");
                    minusView.setVisibility(0);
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
