/*
 * Binds one City to a callback, so every click on the view passes that same city to onClickCity,
 * and the function's return value is ignored.
 */
package app.onboard.listener;

import android.view.View;

import com.talvario.ipragaz.features.address.domain.model.City;

import kotlin.jvm.functions.Function1;

public final class CityClickListener implements View.OnClickListener {
    public final City city;
    public final Function1 onClickCity;

    public CityClickListener(City city, Function1 onClickCity) {
        this.onClickCity = onClickCity;
        this.city = city;
    }

    @Override
    public final void onClick(View v) {
        this.onClickCity.invoke(this.city);
    }
}
