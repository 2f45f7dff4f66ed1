/*
 * A tap starts a reorder for one home order by launching AtHomeVM$addReorder$1 on the view model's
 * scope. It then registers an AtHomeFragment$isSuccess$1 observer on the view model's reorderDone.
 * The launch happens on every click, but registration happens only when v() returns something new.
 */
package com.talvario.ipragaz.ui.home.homemainpage.athome;

import android.view.View;

import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel;
import com.google.android.gms.internal.measurement.g0_2;

import kotlinx.coroutines.d_2;

import z9.h_2;

public final class ReorderClickListener implements View.OnClickListener {
    public final AtHomeFragment fragment;
    public final HomeOrderModel order;
    private Object observedOwner;

    public ReorderClickListener(HomeOrderModel homeOrderModel, AtHomeFragment atHomeFragment) {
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
        AtHomeVM viewModel = atHomeFragment.getViewModel();
        String str = homeOrderModel.reorderOrderCode;
        // A missing reorderOrderCode is sent as an empty string, so the reorder request is still
        // launched.
        if (str == null) {
            str = "";
        }
        d_2.b(g0_2.A(viewModel), null, null, new AtHomeVM$addReorder$1(viewModel, str, null), 3);
        // An observer is registered once per view lifecycle, tied to that lifecycle.
        if (observedOwner != atHomeFragment.v()) {
            observedOwner = atHomeFragment.v();
            atHomeFragment.getViewModel().reorderDone.e(atHomeFragment.v(), new AtHomeFragment.FunctionObserver(new AtHomeFragment$isSuccess$1(atHomeFragment)));
        }
    }
}
