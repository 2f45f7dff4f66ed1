/*
 * Binds one brand to a callback so a tapped view reports which brand it shows; each click hands
 * the same stored brand to the callback's invoke.
 */
package app.click;

import android.view.View;

import app.home.model.Brand;

import callback.OrderCallback;

public final class BrandClickListener implements View.OnClickListener {
    public final OrderCallback onClickBrand;
    public final Brand brand;

    public BrandClickListener(Brand brand, OrderCallback orderCallback) {
        this.onClickBrand = orderCallback;
        this.brand = brand;
    }

    @Override
    public final void onClick(View view) {
        OrderCallback onClickBrand = this.onClickBrand;
        Brand brand = this.brand;
        onClickBrand.invoke(brand);
    }
}
