/*
 * Runs the one-time code screen: it shows the phone number, counts down to a resend, takes the
 * entered code and moves on once the view model reports a result. Each view model stream is
 * observed with viewLifecycleOwner, so updates stop when the view is destroyed. The view model
 * pushes state, and the fragment calls back with againSendOtp and controlSmsCode. SMS listening
 * starts only after every observer and the change listener are attached.
 */
package com.talvario.ipragaz.ui.onboard.otp

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.talvario.ipragaz.R
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.navigateWithSlideAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import app.hilt.HiltScreenFragment
import app.ui.binding.FragmentOtpValidationBinding
import app.ui.applyTint
import app.navigation.OtpNavigationEvent
import app.navigation.OtpTimerState

class OtpValidationFragment : HiltScreenFragment<FragmentOtpValidationBinding, OtpValidationVM>() {

    /**
     * Scoped to this fragment, and getViewModelClass hands the base class this same instance.
     */
    private val viewModel: OtpValidationVM by viewModels()
    override fun getViewModelClass(): OtpValidationVM = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOtpValidationBinding =
        FragmentOtpValidationBinding.inflate(inflater, container, attachToParent)

    override fun onDestroyView() {
        // The listener is cleared before super.onDestroyView, so the callbacks built with this
        // fragment are detached while binding is still non-null.
        binding!!.codeInput.setOnChangeListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View) {
        val binding = binding!!
        setupToolbarBackButton()

        viewModel.phoneNumber.observe(viewLifecycleOwner) { phone ->
            val base = "$phone ${getString(R.string.phone_verification)}"
            // A null phone value throws here.
            val keyword = phone!!

            // Shows the phone number in bold inside the info text
            val spannable = SpannableString(base)
            // The text begins with the phone, so start is normally 0; for phone "+123", characters
            // 0 to 4 are bolded.
            val start = base.indexOf(keyword)

            if (start != -1) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvInfo.text = spannable
        }


        viewModel.timerState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OtpTimerState.Running -> {
                    // The label is the resend text, a space, then the remaining time from the
                    // state.
                    binding.resendCodeButton.text = "${getString(R.string.resend_code)} ${state.time}"
                }

                // The continue button gets its click handler only in this branch, so until the
                // first Expired state this code gives it none.
                OtpTimerState.Expired -> {
                    with(binding.tvSendAgain) {
                        isClickable = true
                        applyTint(R.color.send_again_enabled)
                        setOnClickListener {
                            viewModel.againSendOtp()
                        }
                    }

                    binding.btnContunie.setOnSafeClickListener {
                        viewModel.controlSmsCode(binding.codeInput.getEnteredCode())
                    }
                }
            }
        }

        val callbacks = OtpValidationCallbacks(this)
        binding.codeInput.setOnChangeListener(callbacks)


        viewModel.smsErrors.observe(viewLifecycleOwner) { errors ->
            val firstError = errors!![0].message
            binding.codeInput.setBorderColors(
                ContextCompat.getColor(requireActivity(), R.color.color_error),
                ContextCompat.getColor(requireActivity(), R.color.color_error)
            )
            binding.tvErrorOtpCode.text = firstError
            binding.tvErrorOtpCode.visibility = View.VISIBLE
        }


        viewModel.loadingState.observe(viewLifecycleOwner){ state->
            if(state) {

                with(binding.tvSendAgain) {
                    isClickable = false
                    applyTint(R.color.gray_91)
                }

                binding.codeInput.setEnteredCode("")
                binding.tvErrorOtpCode.visibility = View.GONE

                binding.codeInput.setBorderColors(
                    ContextCompat.getColor(requireActivity(), R.color.color_active),
                    ContextCompat.getColor(requireActivity(), R.color.color_stroke)
                )
            }
        }


        viewModel.loginResult.observe(viewLifecycleOwner){ event->

            if( event == OtpNavigationEvent.NavigateRegister )
                navigateWithFadeAnimation(OtpValidationFragmentDirections.actionOtpValidationFragmentToRegisterFragment(), true)
            else if(event == OtpNavigationEvent.NavigateLocation)
                navigateWithFadeAnimation(OtpValidationFragmentDirections.actionOtpValidationFragmentToLocationFragment(), true)
            else if( event == OtpNavigationEvent.NavigateHome)
                navigateWithSlideAnimation(OtpValidationFragmentDirections.actionOtpValidationFragmentToHomeFragment(), true)
            else if(event == OtpNavigationEvent.NavigateWelcome)
                navigateWithFadeAnimation(OtpValidationFragmentDirections.actionOtpValidationFragmentToWelcomeFragment(), true)


        }

        // The error value is ignored, and any emission just clears the entered code.
        viewModel.lastError.observe(viewLifecycleOwner) { _ ->
            binding.codeInput.setEnteredCode("")
        }

        // This runs last, so codes that arrive find the change listener already set.
        binding.codeInput.startListeningForIncomingMessages()

    }


}
