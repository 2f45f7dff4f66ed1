/*
 * Click listener on the location registration screen that starts a location permission request. It
 * goes through the permission helper held by the fragment.
 */
package com.talvario.ipragaz.ui.onboard.registerlocation;

import android.view.View;

import ui.fragment.PermissionRequester;

public final class RegisterLocationPermissionListener implements View.OnClickListener {
    /**
     * This fragment supplies the permission helper and is also handed to the result callback.
     */
    public final RegisterLocationFragment fragment;

    public RegisterLocationPermissionListener(RegisterLocationFragment registerLocationFragment) {
        this.fragment = registerLocationFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterLocationFragment registerLocationFragment = this.fragment;
        // Asks for fine and coarse location; the fragment's callback handles the result.
        ((PermissionRequester) registerLocationFragment.permissionUtility.getValue())
                .requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                        new RegisterLocationFragment$askLocationPermissions$1(registerLocationFragment));
    }
}
