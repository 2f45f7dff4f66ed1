/*
 * Submitting the registration form reads first name and surname from the view binding. It also
 * reads the selected and deselected agreement lists from the fragment's agreement manager, then
 * passes all four to RegisterVM.registerUser. The binding is read at click time, so a click that
 * arrives after the view is gone fails the binding checks.
 */
package com.talvario.ipragaz.ui.onboard.register;

import android.view.View;

import app.domain.model.Agreement;

import app.ui.binding.RegisterBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        RegisterVM registerVM = registerFragment.getViewModelClass();
        RegisterBinding viewBinding = registerFragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        String text = viewBinding.firstnameInput.getText();
        RegisterBinding viewBinding2 = registerFragment.getBinding();
        Intrinsics.checkNotNull(viewBinding2);
        String text2 = viewBinding2.surnameInput.getText();
        // Both agreement lists are read at this click, so any agreement toggled before the tap is
        // included.
        ArrayList<Agreement> arrayList = registerFragment.getAgreementManager().getSelectedAgreements();
        ArrayList<Agreement> arrayList2 = registerFragment.getAgreementManager().getDeselectedAgreements();
        Intrinsics.checkNotNullParameter(text, "firstname");
        Intrinsics.checkNotNullParameter(text2, "surname");
        Intrinsics.checkNotNullParameter(arrayList, "approvedAgreements");
        Intrinsics.checkNotNullParameter(arrayList2, "declineAgreements");
        // registerUser takes the approved and declined agreement lists first and the names last,
        // the reverse of the order they are read in here.
        registerVM.registerUser(arrayList, arrayList2, text, text2);
    }
}
