/*
 * One click listener is shared by two screens and switches on the kind code given at construction.
 * Kind 0 asks the OTP validation view model to send the code again. Any other kind leaves the
 * point-spend step-two screen using PointSpendStepTwoDirections with a fade animation. The
 * fragment is stored as a BaseFragment and cast per branch, so each kind must come with the right
 * fragment type.
 */
package com.talvario.ipragaz.ui.onboard.otp;

import pointsnav.PointSpendStepTwoDirections;

import android.view.View;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.points.pointspendsteptwo.PointSpendStepTwoFragment;
import com.talvario.ipragaz.utility.FragmentExtensionKt;
import kotlin.jvm.internal.Intrinsics;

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
        switch (i) {
            case 0:
                OtpValidationFragment otpValidationFragment = (OtpValidationFragment) baseFragment;
                Intrinsics.checkNotNullParameter(otpValidationFragment, "this$0");
                otpValidationFragment.getViewModelClass().againSendOtp();
                return;
            // Any kind other than 0 takes this branch. A fragment that is not a
            // PointSpendStepTwoFragment fails the cast here.
            default:
                PointSpendStepTwoFragment pointSpendStepTwoFragment = (PointSpendStepTwoFragment) baseFragment;
                int i3 = PointSpendStepTwoFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(pointSpendStepTwoFragment, "this$0");
                FragmentExtensionKt.navigateWithFadeAnimation(pointSpendStepTwoFragment, new PointSpendStepTwoDirections(), null);
                return;
        }
    }
}
