/*
 * Handles the continue button on the location registration screen: each click tracks an Adjust
 * event, has the fragment's view model update the user, then selects the at-home tab through the
 * view model's tab manager.
 */
package com.talvario.ipragaz.ui.onboard.registerlocation;

import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.talvario.ipragaz.features.user.domain.model.TabType;

public final class RegisterLocationContinueListener implements View.OnClickListener {
    public final RegisterLocationFragment fragment;

    public RegisterLocationContinueListener(RegisterLocationFragment registerLocationFragment) {
        this.fragment = registerLocationFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterLocationFragment registerLocationFragment = this.fragment;
        // The event is tracked on every click, before the user update or the tab switch starts.
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
        // Updates the user in the view model's scope, then switches to the home tab.
        registerLocationFragment.getViewModel().updateUser();
        registerLocationFragment.getViewModel().getUserTabManager().selectTab(TabType.AT_HOME);
    }
}
