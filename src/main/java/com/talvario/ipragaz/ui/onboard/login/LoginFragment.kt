/*
 * Runs the phone-number login screen. The user types a number and taps continue, which hands the
 * number to LoginVM and asks it to request an OTP. The fragment then reacts to LoginVM's LiveData:
 * a true navigateEvent opens the OTP screen, and validationErrors are shown on the phone input. It
 * also restores the window's layout flag and sets the status bar colour each time the view is
 * created.
 */
package com.talvario.ipragaz.ui.onboard.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setStatusBarColor
import com.talvario.ipragaz.utility.setupToolbarBackButton
import databinding.LoginBinding
import app.hilt.HiltScreenFragment

class LoginFragment : HiltScreenFragment<LoginBinding, LoginVM>() {
    /**
     * A lazy delegate, so every read of value in this fragment gets the same fragment-scoped
     * LoginVM instance.
     */
    val viewModelDelegate = viewModels<LoginVM>()

    override fun getViewModelClass(): LoginVM = viewModelDelegate.value

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): LoginBinding {
        return LoginBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupToolbarBackButton()

        with(viewModelDelegate.value) {
            // viewLifecycleOwner stops delivery once the view is destroyed, so binding and
            // navigation are only touched while the view exists.
            navigateEvent.observe(viewLifecycleOwner) { otpSent ->
                if (otpSent) {
                    // Navigation happens only for true; a false value is ignored and the user
                    // stays on this screen.
                    findNavController().navigate(
                        R.id.otpFragment,
                        Bundle(),
                        NavOptions.Builder()
                            .setEnterAnim(2130772020)
                            .setExitAnim(2130772021)
                            .setPopEnterAnim(2130772019)
                            .setPopExitAnim(2130772022)
                            .build(),
                    )
                }
            }

            validationErrors.observe(viewLifecycleOwner) { errors ->
                binding!!.phoneNumberInput.setError(errors!!)
            }
        }
        // Both calls only start work in the view model and return at once; the outcome comes back
        // later through the observers above.
        binding!!.btnContunie.setOnSafeClickListener {
            with(viewModelDelegate.value) {
                // Save phone number
                savePhoneNumber(binding!!.phoneNumberInput.getText())

                // Request an OTP
                sendOtp()
            }
        }
        // Clearing this flag lays the window out inside the system bars again before the status
        // bar colour is applied.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setStatusBarColor(
            color = requireActivity().getColor(2131100443),
        )
    }
}
