/*
 * Changes to the SMS code input on the OTP validation screen are handled here. When the flag
 * argument is false, the error label is hidden and the code goes unchecked. When it is true, the
 * entered string goes to the view model's controlSmsCode.
 */
package com.talvario.ipragaz.ui.onboard.otp;

import android.view.View;

import app.ui.binding.FragmentOtpValidationBinding;

import com.valtavel.smsconfirmationview.SmsConfirmationView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The code input's change listener on the OTP screen; target is the screen it reports to.
 */
public final class OtpValidationCallbacks implements SmsConfirmationView.OnChangeListener {
    public final Object target;

    public OtpValidationCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onCodeChange(String str, boolean z) {
        OtpValidationFragment otpValidationFragment = (OtpValidationFragment) this.target;
        Intrinsics.checkNotNullParameter(otpValidationFragment, "this$0");
        if (!z) {
            FragmentOtpValidationBinding viewBinding = otpValidationFragment.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            View view = viewBinding.tvErrorOtpCode;
            Intrinsics.checkNotNullExpressionValue(view, "tvErrorOtpCode");
            // 8 is View.GONE, so the error label stops taking layout space instead of only
            // becoming invisible.
            view.setVisibility(8);
            return;
        }
        otpValidationFragment.getViewModelClass().controlSmsCode(str);
    }
}
