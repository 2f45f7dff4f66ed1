/*
 * Click listener that, on every click, passes its stored NoArgFunction to h_2.f with the label
 * "$onClick" and then invokes it.
 */
package app.ui.listeners;

import android.view.View;

import app.util.NoArgFunction;

import com.talvario.ipragaz.ui.components.basket.BasketComponent;

import z9.h_2;

public final class InvokeOnClickListener implements View.OnClickListener {

    public final NoArgFunction action;

    public InvokeOnClickListener(final NoArgFunction action) {
        this.action = action;
    }

    @Override
    public void onClick(final View v) {
        // Reads a BasketComponent static; the value itself is unused.
        int marker = BasketComponent.initMarker;
        // This call is made on each click, before the action is invoked.
        h_2.f(action, "$onClick");
        action.invoke();
    }
}
