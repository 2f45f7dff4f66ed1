/*
 * Runs the second step of spending points. In onCreate it asks the view model's priviTra to start
 * a request for the point type and plate taken from the arguments. It then shows a countdown, the
 * returned message and code, and a prompt when notifications are not permitted. When the timer
 * expires, the user can resend the same request. A PriviTraCompleted push swaps the code panel for
 * a success panel, selects the AT_HOME tab and sends both the home button and the toolbar back
 * button home. A spendSuccess of true, or the cancel button, pops this screen.
 */
package com.talvario.ipragaz.ui.points.pointspendsteptwo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.ipragaz.managers.notification.NotificationManager
import com.talvario.ipragaz.managers.notification.NotificationType
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.ui.onboard.otp.OtpActionClickListener
import com.talvario.ipragaz.ui.points.privitra.PriviTraVM
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import adapters.SettingsClickListener
import app.hilt.HiltScreenFragment
import app.ui.binding.PointSpendStepTwoBinding
import com.talvario.ipragaz.utility.applyTint
import app.ui.intOrZero
import app.navigation.OtpTimerState
import java.lang.ref.WeakReference

class PointSpendStepTwoFragment :
    HiltScreenFragment<PointSpendStepTwoBinding, PriviTraVM>() {

    val viewModel: PriviTraVM by viewModels()

    /**
     * Hands the same fragment-scoped instance to the base class, so the fragment and its base work
     * with one PriviTraVM.
     */
    override fun getViewModelClass() = viewModel

    /**
     * A missing "screenType" argument throws ClassCastException on the first access, which is the
     * priviTra call in onCreate.
     */
    private val pointType by lazy { arguments?.getSerializable("screenType") as PointType }
    /**
     * Null when the argument is absent; callers turn that into an empty string with orEmpty before
     * passing it to priviTra.
     */
    private val plateNumber by lazy {
        arguments?.getString("plateNumber")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issued in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again each time the view is recreated after coming back from the back stack.
        viewModel.priviTra(
            spendTypeOrType = pointType,
            plateOrCode = plateNumber.orEmpty()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setTitleText("Puan Harca")
        setupToolbarBackButton()


        viewModel.timerState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OtpTimerState.Running -> {
                    binding!!.tvTimer.text = state.time
                    // progress is nullable and is truncated to Int before intOrZero, for example
                    // 42.9 becomes 42.
                    binding!!.progressTimer.progress = state.progress?.toInt().intOrZero()
                    // Resend stays disabled and greyed while the countdown runs, and the code is
                    // visible.
                    binding!!.tvSendAgain.isClickable = false
                    binding!!.tvSendAgain.applyTint(R.color.scrolling_option_closed_color)
                    binding!!.materialTextView22.visibility = View.VISIBLE
                    binding!!.tvCode.visibility = View.VISIBLE
                }

                OtpTimerState.Expired -> {
                    binding!!.materialTextView22.visibility = View.GONE
                    binding!!.tvCode.visibility = View.GONE
                    binding!!.tvSendAgain.isClickable = true
                    binding!!.tvSendAgain.applyTint(R.color.theme_dependent_primary_color)
                    // A new listener is set on each Expired state, replacing the previous one, and
                    // it reissues the same request as onCreate.
                    binding!!.tvSendAgain.setOnClickListener {
                        viewModel.priviTra(
                            spendTypeOrType = pointType,
                            plateOrCode = plateNumber.orEmpty()
                        )
                    }
                }
            }
        }



        viewModel.messageEvent.observe(viewLifecycleOwner) {
            // Observed without any reaction on this screen
        }

        viewModel.spendResult.observe(viewLifecycleOwner) {
            binding!!.tvPriviTra.text = it.message
            binding!!.tvCode.text = it.code
        }

        // The manager receives this fragment only through a WeakReference; every push type other
        // than PriviTraCompleted is ignored here.
        NotificationManager.listen(WeakReference(this)) { push ->
            if (push.type == NotificationType.PriviTraCompleted) {
                binding!!.clOtp.visibility = View.GONE
                binding!!.clOtpSuccess.visibility = View.VISIBLE
                binding!!.tvSuccessMessage.text = push.message
                // The tab is logged and selected in the shared tab manager as soon as the success
                // push arrives, before the user taps to go home.
                val tabType = com.talvario.ipragaz.features.user.domain.model.TabType.AT_HOME
                UXCamManager.logTopBarClick(tabType.tabName)
                viewModel.userTabManager.selectTab(tabType)
                binding!!.btnHome.setOnSafeClickListener {
                    // The true flag pops the back stack up to and including the given destination
                    // before opening home.
                    findNavController().navigate(
                        R.id.homeScreenFragment,
                        Bundle(),
                        NavOptions.Builder()
                            .setPopUpTo(2131362546, true)
                            .setEnterAnim(2130772019)
                            .setExitAnim(2130772022)
                            .setPopEnterAnim(2130772020)
                            .setPopExitAnim(2130772021)
                            .build()
                    )
                }
                // Replaces the back behaviour that setupToolbarBackButton installed, so leaving
                // the success panel goes home with the same options.
                binding!!.toolbar.getToolbarLeftButton().setOnSafeClickListener {
                    findNavController().navigate(
                        R.id.homeScreenFragment,
                        Bundle(),
                        NavOptions.Builder()
                            .setPopUpTo(2131362546, true)
                            .setEnterAnim(2130772019)
                            .setExitAnim(2130772022)
                            .setPopEnterAnim(2130772020)
                            .setPopExitAnim(2130772021)
                            .build()
                    )
                }
            }
        }

        binding!!.btnCancel.setOnSafeClickListener {
            findNavController().popBackStack()
        }
        binding!!.btnGotToSetting.setOnClickListener(SettingsClickListener(this, 1))
        binding!!.btnSendOtp.setOnClickListener(OtpActionClickListener(this, 1))

        // Only a true value pops the screen; false or null leave it open.
        viewModel.spendSuccess.observe(viewLifecycleOwner, {
            if (it == true) {
                findNavController().popBackStack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The permission is rechecked on every resume, so coming back from the system settings
        // refreshes the prompt.
        viewModel.isPermission()
        viewModel.permissionAllowed.observe(viewLifecycleOwner) { allowed ->
            if (allowed == false) {
                binding!!.btnGotToSetting.visibility = View.VISIBLE
                binding!!.tvNotification.visibility = View.VISIBLE
            } else {
                binding!!.btnGotToSetting.visibility = View.GONE
                binding!!.tvNotification.visibility = View.GONE
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): PointSpendStepTwoBinding {
        return PointSpendStepTwoBinding.inflate(inflater, container, attachToParent)
    }
}
