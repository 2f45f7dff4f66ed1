package com.talvario.ipragaz.ui.onboard.register;

import android.view.View;

import app.domain.model.Agreement;

import app.ui.binding.RegisterBinding;

import com.google.android.gms.internal.measurement.g0_2;

import java.util.ArrayList;

import kotlinx.coroutines.d_2;

import z9.h_2;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterFragment registerFragment = this.fragment;
        int i = RegisterFragment.DEFAULT_ID;
        h_2.f(registerFragment, "this$0");
        // The view model comes from the fragment's lazy delegate, created on first access.
        RegisterVM registerVM = (RegisterVM) registerFragment.viewModelDelegate.getValue();
        P1.a_2 viewBinding = registerFragment.binding;
        // Binding is asserted non-null, so clicks after the view is destroyed would throw.
        h_2.c(viewBinding);
        String text = ((RegisterBinding) viewBinding).firstnameInput.getText();
        P1.a_2 viewBinding2 = registerFragment.binding;
        h_2.c(viewBinding2);
        String text2 = ((RegisterBinding) viewBinding2).surnameInput.getText();
        // Both agreement lists are passed as held by the agreement manager, not copied here.
        ArrayList<Agreement> arrayList = registerFragment.getAgreementManager().approvedAgreements;
        ArrayList<Agreement> arrayList2 = registerFragment.getAgreementManager().declineAgreements;
        h_2.f(text, "firstname");
        h_2.f(text2, "surname");
        h_2.f(arrayList, "approvedAgreements");
        h_2.f(arrayList2, "declineAgreements");
        // Registration runs asynchronously in the view model scope; names are sent exactly as
        // typed, without trimming or validation here.
        d_2.b(g0_2.A(registerVM), null, null, new RegisterVM$registerUser$1(registerVM, arrayList, arrayList2, text, text2, null), 3);
    }
}
