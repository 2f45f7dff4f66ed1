/*
 * Undoes the toggle the button has just made, then passes the product to the callback. The
 * product's favourite flag is left as it was, so the product and the button stay in agreement.
 */
package listener;

import android.view.View;

import app.ui.binding.ItemProductBinding;

import com.talvario.ipragaz.features.home.domain.model.Product;

import kotlin.jvm.functions.Function1;

/**
 * Favourite button of a product the user can't mark (a guest): the button goes back to unchecked
 * and the callback asks the user to sign in.
 */
public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final Function1<Product, ?> onClickFavoriteToggle;
    public final Product product;
    public final ItemProductBinding binding;

    public FavoriteToggleClickListener(Function1<Product, ?> onClickFavoriteToggle, Product product, ItemProductBinding binding) {
        this.onClickFavoriteToggle = onClickFavoriteToggle;
        this.product = product;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Unchecked before the callback runs, so the button is already reset whatever the callback
        // then does, e.g. leaving the screen.
        binding.btnFavorite.setChecked(false);
        onClickFavoriteToggle.invoke(product);
    }
}
