/*
 * Static factories, one for each nav-graph action that leaves the OTP screen. Each returns an
 * ActionOnlyNavDirections that wraps only the action's id and has an empty argument bundle, so the
 * graph alone decides the destination, the animations and what is popped.
 */
package com.talvario.ipragaz.ui.onboard.otp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.talvario.ipragaz.R;

/**
 * The code screen's actions in the nav graph; none carries arguments.
 */
public final class OtpValidationFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factories.
     */
    private OtpValidationFragmentDirections() {
    }

    public static NavDirections actionOtpValidationFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_otpFragment_to_nav_home);
    }

    public static NavDirections actionOtpValidationFragmentToLocationFragment() {
        return new ActionOnlyNavDirections(R.id.action_otpFragment_to_locationFragment);
    }

    public static NavDirections actionOtpValidationFragmentToRegisterFragment() {
        return new ActionOnlyNavDirections(R.id.action_otpFragment_to_registerFragment);
    }

    public static NavDirections actionOtpValidationFragmentToWelcomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_otpFragment_to_welcomeFragment);
    }
}
