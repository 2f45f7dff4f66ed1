/*
 * One click listener serves three screens, chosen by the kind code fixed at construction. Kind 0
 * opens a date picker from a birthday bottom sheet. Kind 1 moves from the address screen to the
 * address detail screen, passing the AddAddress singleton. Any other kind calls z() on an o_2
 * target. The target is stored as a plain Object and cast in each branch, so the caller must pair
 * each kind with the matching target type.
 */
package com.talvario.ipragaz.ui.home.basket.dialog;

import android.view.View;

import app.ui.address.AddressToDetailActionArgs;

import com.talvario.ipragaz.ui.profile.address.AddressFragment;
import com.talvario.ipragaz.ui.profile.address.model.AddressModel;
import com.talvario.ipragaz.utility.FragmentExtensionKt;
import com.google.android.material.textfield.o_2;

import z9.h_2;

public final class BasketDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BasketDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BirtDayBottomSheetDialog birtDayBottomSheetDialog = (BirtDayBottomSheetDialog) obj;
                BirtDayBottomSheetDialog.Companion companion = BirtDayBottomSheetDialog.Companion;
                h_2.f(birtDayBottomSheetDialog, "this$0");
                FragmentExtensionKt.showDatePicker(birtDayBottomSheetDialog, "", new BirtDayBottomSheetDialog$openDatePicker$1(birtDayBottomSheetDialog));
                return;
            case 1:
                AddressFragment addressFragment = (AddressFragment) obj;
                int i2 = AddressFragment.DEFAULT_FLAG;
                h_2.f(addressFragment, "this$0");
                FragmentExtensionKt.navigateWithFadeAnimation(addressFragment, new AddressToDetailActionArgs(AddressModel.AddAddress.INSTANCE), null);
                return;
            // Every kind other than 0 and 1 comes here, so a mismatched target fails this cast
            // with ClassCastException.
            default:
                ((o_2) obj).z();
                return;
        }
    }
}
