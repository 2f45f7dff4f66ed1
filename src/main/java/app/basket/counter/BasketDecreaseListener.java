/*
 * Handles a tap on the basket counter's minus control. It lowers the count stored on the
 * IpragazBasketCount owner by one and, when the count reaches 1, swaps the active minus icon for
 * the disabled one. It then passes the new count to the onChange callback and shows it as "<count>
 * adet". The listener's own count field decides whether a tap has any effect.
 */
package app.basket.counter;

import android.view.View;

import com.talvario.ipragaz.ui.components.counter.IpragazBasketCount;

import databinding.IpragazBasketCountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BasketDecreaseListener implements View.OnClickListener {

    /**
     * Compared with the owner's live count on each tap; while the owner's count is above this
     * value a tap does nothing at all.
     */
    public final int count;
    public final IpragazBasketCount basketCount;
    public final Function1<? super Integer, Unit> onChange;

    public BasketDecreaseListener(int count, IpragazBasketCount basketCount, Function1<? super Integer, Unit> onChange) {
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
        Intrinsics.checkNotNullParameter(callback, "$inCrease");
        int current = owner.count;
        int start = this.count;
        if (start >= current) {
            // A count of 1 is the floor: the tap returns before touching the view, so neither the
            // callback nor the label is updated.
            if (current == 1) {
                return;
            }

            IpragazBasketCountBinding binding = owner.getBinding();
            // Normal path. With a count field of 5 and an owner count of 3, the count becomes 2,
            // the callback gets 2 and the label reads "2 adet". One more tap reaches 1 and
            // disables the minus icon.
            if (current != 0) {
                current--;
                owner.count = current;
                if (current == 1) {
                    View minusView = binding.ivMinus;
                    Intrinsics.checkNotNullExpressionValue(minusView, "ivMinus");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the active and disabled minus icons
                    // trade places.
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

            // The callback and the label both read owner.count after the update, so they see the
            // same value.
            callback.invoke(owner.count);
            owner = this.basketCount;
            StringBuilder text = new StringBuilder();
            text.append(owner.count);
            text.append(" adet");
            binding.tvCount.setText(text.toString());
        }
    }
}
