/*
 * Submit handler for the contact-us form. It takes the city, county and subject code from the
 * fragment's ContactUs model and the name, email, phone and message from the view binding. It then
 * passes all seven values to the view model's postContactUs in one call.
 */
package com.talvario.ipragaz.ui.profile.contactus;

import android.view.View;

import com.talvario.ipragaz.features.address.domain.model.ContactUs;

import app.ui.binding.ContactUsBinding;

import java.util.Objects;

public final class ContactUsSubmitListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public ContactUsSubmitListener(ContactUsFragment contactUsFragment) {
        this.fragment = contactUsFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactUsFragment contactUsFragment = this.fragment;
        ContactUsVM viewModel = contactUsFragment.getViewModel();
        // The model is read at click time, so the selections made so far are the ones sent; a null
        // contactUs throws on the next line.
        ContactUs contactUs = contactUsFragment.contactUs;
        String cityId = contactUs.cityId;
        String countyId = contactUs.countyId;
        ContactUsBinding binding = contactUsFragment.getBinding();
        // Each binding read is null-checked, so a click after the binding is cleared throws
        // NullPointerException instead of posting.
        Objects.requireNonNull(binding);
        String email = binding.emailEditText.getText();
        ContactUsBinding binding1 = contactUsFragment.getBinding();
        Objects.requireNonNull(binding1);
        String message = binding1.messageEditText.getText();
        ContactUsBinding binding2 = contactUsFragment.getBinding();
        Objects.requireNonNull(binding2);
        String name = binding2.nameSurnameEditText.getText();
        ContactUsBinding binding3 = contactUsFragment.getBinding();
        Objects.requireNonNull(binding3);
        // Strips the input mask's parentheses and spaces from the phone number.
        String phone = binding3.phoneEditText.getText().replace("(", "").replace(")", "").replace(" ", "");
        String subjectCode = contactUs.subjectCode;
        // Only the phone is reshaped; the other texts are passed on as typed, with no trimming or
        // emptiness check here.
        viewModel.postContactUs(cityId, countyId, name, email, phone, message, subjectCode);
    }
}
