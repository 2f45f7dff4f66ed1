/*
 * Sends a favourite-button click to one of two callbacks, chosen by the button's checked state
 * after the click. Before either callback runs, that state is written onto the product, so each
 * callback gets a product whose favourite flag matches the button.
 */
package listener;

import android.view.View;

import app.ui.binding.ItemProductBinding;

import com.talvario.ipragaz.features.home.domain.model.Product;

import kotlin.jvm.functions.Function1;

/**
 * Favourite button of a product the user can mark: the click has already flipped the button, so
 * checked adds the product to the favourites and unchecked removes it.
 */
public final class DeleteFavoriteClickListener implements View.OnClickListener {
    public final ItemProductBinding binding;
    public final Function1<Product, ?> onClickFavoriteToggle;
    public final Product product;
    public final Function1<Product, ?> onClickDeleteFavorite;

    public DeleteFavoriteClickListener(ItemProductBinding binding, Function1<Product, ?> onClickFavoriteToggle, Product product, Function1<Product, ?> onClickDeleteFavorite) {
        this.binding = binding;
        this.onClickFavoriteToggle = onClickFavoriteToggle;
        this.product = product;
        this.onClickDeleteFavorite = onClickDeleteFavorite;
    }

    @Override
    public final void onClick(View view) {
        // The state is read from the bound row's button, not from the clicked view, so the binding
        // and the product must belong to the same row.
        if (binding.btnFavorite.isChecked()) {
            // The flag is set before the call, so the callback already sees it; e.g. going from
            // unchecked to checked hands onClickFavoriteToggle a product with favourite true.
            product.setFavorite(true);
            onClickFavoriteToggle.invoke(product);
        } else {
            product.setFavorite(false);
            onClickDeleteFavorite.invoke(product);
        }
    }
}
