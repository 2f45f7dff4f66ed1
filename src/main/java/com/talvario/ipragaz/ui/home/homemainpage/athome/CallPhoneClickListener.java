/*
 * Tapping a home order asks for the CALL_PHONE runtime permission through the fragment's
 * PermissionRequester. The order and fragment go to AtHomeFragment$permissionCallPhone$1 as the
 * callback.
 */
package com.talvario.ipragaz.ui.home.homemainpage.athome;

import android.view.View;

import ui.fragment.PermissionRequester;

import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel;

import z9.h_2;

public final class CallPhoneClickListener implements View.OnClickListener {
    public final AtHomeFragment fragment;
    public final HomeOrderModel order;

    public CallPhoneClickListener(HomeOrderModel homeOrderModel, AtHomeFragment atHomeFragment) {
        this.fragment = atHomeFragment;
        this.order = homeOrderModel;
    }

    @Override
    public final void onClick(View view) {
        AtHomeFragment atHomeFragment = this.fragment;
        HomeOrderModel homeOrderModel = this.order;
        int i = AtHomeFragment.DEFAULT_POSITION;
        h_2.f(atHomeFragment, "this$0");
        h_2.f(homeOrderModel, "$homeOrderModel");
        PermissionRequester permissionRequester = atHomeFragment.permissionRequester;
        // The requester is read from the fragment when the click happens, not at construction. If
        // it is still unset, the click ends in an exception and no permission request is made.
        if (permissionRequester != null) {
            permissionRequester.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, new AtHomeFragment$permissionCallPhone$1(homeOrderModel, atHomeFragment));
        } else {
            h_2.l("permissionUtility");
            throw null;
        }
    }
}
