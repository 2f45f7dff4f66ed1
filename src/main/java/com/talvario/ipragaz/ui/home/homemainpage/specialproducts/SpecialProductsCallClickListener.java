/*
 * Tapping an order on the special products screen requests the CALL_PHONE permission through the
 * fragment's helper field. The fragment and order go to
 * SpecialProductsFragment$permissionCallPhone$1 as the callback. The logic matches
 * CallPhoneClickListener except for the fragment type and the order of arguments.
 */
package com.talvario.ipragaz.ui.home.homemainpage.specialproducts;

import android.view.View;

import ui.fragment.PermissionRequester;

import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel;

import z9.h_2;

public final class SpecialProductsCallClickListener implements View.OnClickListener {
    public final SpecialProductsFragment fragment;
    public final HomeOrderModel order;

    /**
     * The fragment comes first here, while CallPhoneClickListener takes the order first.
     */
    public SpecialProductsCallClickListener(SpecialProductsFragment specialProductsFragment, HomeOrderModel homeOrderModel) {
        this.fragment = specialProductsFragment;
        this.order = homeOrderModel;
    }

    @Override
    public final void onClick(View view) {
        SpecialProductsFragment specialProductsFragment = this.fragment;
        HomeOrderModel homeOrderModel = this.order;
        int i = SpecialProductsFragment.DEFAULT_INDEX;
        h_2.f(specialProductsFragment, "this$0");
        h_2.f(homeOrderModel, "$homeOrderModel");
        PermissionRequester permissionRequester = specialProductsFragment.helper;
        // helper is read at click time. If it was never set, the click ends in an exception
        // instead of a permission request.
        if (permissionRequester != null) {
            permissionRequester.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, new SpecialProductsFragment$permissionCallPhone$1(specialProductsFragment, homeOrderModel));
        } else {
            h_2.l("permissionUtility");
            throw null;
        }
    }
}
