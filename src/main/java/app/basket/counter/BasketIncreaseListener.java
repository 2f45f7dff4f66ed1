/*
 * Handles a tap on the basket counter's plus control. While the owner's count is below the
 * listener's count, which acts as the upper limit, it raises the count by one and re-enables the
 * minus icon once the count is above 1. It then passes the count to onChange and shows it as
 * "<count> adet".
 */
package app.basket.counter;

import android.view.View;

import com.talvario.ipragaz.ui.components.counter.IpragazBasketCount;

import databinding.IpragazBasketCountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BasketIncreaseListener implements View.OnClickListener {

    /**
     * Upper limit: when the owner's count equals it, a tap changes nothing and calls nothing.
     */
    public final int count;
    public final IpragazBasketCount basketCount;
    public final Function1<? super Integer, Unit> onChange;

    public BasketIncreaseListener(int count, IpragazBasketCount basketCount, Function1<? super Integer, Unit> onChange) {
        super();
        this.count = count;
        this.basketCount = basketCount;
        this.onChange = onChange;
    }

    @Override
    public final void onClick(View view) {
        IpragazBasketCount owner = this.basketCount;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function1<? super Integer, Unit> callback = this.onChange;
        Intrinsics.checkNotNullParameter(callback, "$decrease");
        int current = owner.count;
        int start = this.count;
        if (start != current) {
            IpragazBasketCountBinding binding = owner.getBinding();
            // With a limit of 5 and an owner count of 3, the count becomes 4, the minus icon is
            // shown as active, the callback gets 4 and the label reads "4 adet".
            if (current != 0 && current < start) {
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
                start = current + 1;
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

            // When the owner's count is already above the limit, neither branch changes it, but
            // the callback still fires and the label is rewritten with the unchanged value.
            callback.invoke(owner.count);
            owner = this.basketCount;
            StringBuilder text = new StringBuilder();
            text.append(owner.count);
            text.append(" adet");
            binding.tvCount.setText(text.toString());
        }
    }
}
