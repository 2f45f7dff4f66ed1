package com.talvario.ipragaz.ui.onboard.otp;

import pointsnav.PointSpendStepTwoDirections;

import android.view.View;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.points.pointspendsteptwo.PointSpendStepTwoFragment;
import com.talvario.ipragaz.utility.FragmentExtensionKt;
import com.google.android.gms.internal.measurement.g0_2;

import kotlinx.coroutines.d_2;

import z9.h_2;

/**
 * Shared listener; kind 0 resends the OTP and every other value navigates from step two of point
 * spending.
 */
public final class OtpActionClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public OtpActionClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        // The fragment must match the cast for its kind, or the click throws a ClassCastException.
        switch (i) {
            case 0:
                OtpValidationFragment otpValidationFragment = (OtpValidationFragment) baseFragment;
                int i2 = OtpValidationFragment.ZERO;
                h_2.f(otpValidationFragment, "this$0");
                OtpValidationVM viewModel = otpValidationFragment.getViewModel();
                // The resend runs in the view model scope and stops if the view model is cleared.
                d_2.b(g0_2.A(viewModel), null, null, new OtpValidationVM$againSendOtp$1(viewModel, null), 3);
                return;
            default:
                PointSpendStepTwoFragment pointSpendStepTwoFragment = (PointSpendStepTwoFragment) baseFragment;
                int i3 = PointSpendStepTwoFragment.INITIAL_VALUE;
                h_2.f(pointSpendStepTwoFragment, "this$0");
                // Passing null leaves any extra navigation options unset.
                FragmentExtensionKt.navigateWithFadeAnimation(pointSpendStepTwoFragment, new PointSpendStepTwoDirections(), null);
                return;
        }
    }
}
