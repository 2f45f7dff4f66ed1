package com.talvario.ipragaz.ui.profile.contactus;

import android.view.View;

import binding.BaseBinding;

import com.talvario.ipragaz.features.address.domain.model.ContactUs;
import com.google.android.gms.internal.measurement.g0_2;

import app.ui.binding.ContactUsBinding;

import java.util.Objects;

import kotlinx.coroutines.d_2;

import text.StringExt;

/**
 * Click handler that reads the contact form fields and posts them through the view model.
 */
public final class ContactUsSubmitListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public ContactUsSubmitListener(ContactUsFragment contactUsFragment) {
        this.fragment = contactUsFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactUsFragment contactUsFragment = this.fragment;
        ContactUsVM viewModel = contactUsFragment.getViewModel();
        ContactUs contactUs = contactUsFragment.contactUs;
        String cityId = contactUs.cityId;
        String countyId = contactUs.countyId;
        // The binding is read once per field and each read is null-checked, so a click after the
        // view is destroyed throws rather than posting partial data.
        BaseBinding binding = contactUsFragment.binding;
        Objects.requireNonNull(binding);
        String email = ((ContactUsBinding) binding).emailInput.getText();
        BaseBinding binding1 = contactUsFragment.binding;
        Objects.requireNonNull(binding1);
        String message = ((ContactUsBinding) binding1).messageInput.getText();
        BaseBinding binding2 = contactUsFragment.binding;
        Objects.requireNonNull(binding2);
        String name = ((ContactUsBinding) binding2).nameInput.getText();
        BaseBinding binding3 = contactUsFragment.binding;
        Objects.requireNonNull(binding3);
        // Strips the input mask's parentheses and spaces from the phone number.
        String phone = StringExt.replace(StringExt.replace(StringExt.replace(((ContactUsBinding) binding3).phoneInput.getText(), "(", ""), ")", ""), " ", "");
        String subjectCode = contactUs.subjectCode;
        // The post runs in the view model's scope, so it keeps going if the fragment leaves the
        // screen.
        d_2.b(g0_2.A(viewModel), null, null,
                new ContactUsVM$postContactUs$1(viewModel, cityId, countyId, email, message, name, phone, subjectCode, null), 3);
    }
}
