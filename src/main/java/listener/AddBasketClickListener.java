/*
 * Fixes one product at construction, so every click on the card passes that same product to the
 * callback, whichever view was clicked.
 */
package listener;

import android.view.View;

import com.talvario.ipragaz.features.home.domain.model.Product;

import kotlin.jvm.functions.Function1;

/**
 * Product card click that adds the product to the basket: hands the bound product to the adapter's callback.
 */
public final class AddBasketClickListener implements View.OnClickListener {
    public final Function1<Product, ?> callback;
    public final Product product;

    public AddBasketClickListener(Function1<Product, ?> callback, Product product) {
        this.callback = callback;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Whatever the callback returns is discarded; only its effect counts.
        callback.invoke(product);
    }
}
