/*
 * Shows the signed-in user's profile screen: the view model's user data fills the name and phone
 * text, and its navigation events can open account deletion. Most menu buttons get a listener
 * object built from this fragment and an integer, while coupons navigation and the logout dialog
 * are wired inline. Both observers use the view lifecycle, so they must be registered in
 * onViewCreated, after the binding exists.
 */
package com.talvario.ipragaz.ui.profile

import app.listeners.ClickActionListener as ShowAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import ui.listeners.ProfileClickListener as ProfileButtonListener
import ui.listeners.NavigationClickListener as PersonalInfoClickListener
import app.clicklisteners.PlatesClickListener
import app.clicklisteners.AgreementsClickListener
import ui.listeners.NavigationClickListener as BackContainerClickListener
import app.clicklisteners.ContactClickListener
import app.clicklisteners.DiscountSettingsClickListener
import app.clicklisteners.FaqAndShareClickListener
import app.clicklisteners.HomeSectionClickListener
import app.clicklisteners.NotificationsClickListener
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.utility.navigateWithSlideAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showChooseDialog
import databinding.FragmentProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogContent
import ui.profile.navigation.HiltFragmentBase
import androidx.navigation.ActionOnlyNavDirections as NavAction
import navevents.NavEvent
import androidx.navigation.fragment.NavHostFragment as NavigationHelper

@AndroidEntryPoint
class ProfileFragment : HiltFragmentBase<FragmentProfileBinding, ProfileVM>() {
    val viewModel: ProfileVM by viewModels()

    /**
     * Hands the base class the same instance that the viewModels() delegate creates on first
     * access.
     */
    override fun getViewModelClass(): ProfileVM = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View) {
        // Fails fast if the binding is null; everything below assumes the inflated view exists.
        val binding = binding!!
        setupToolbarBackButton()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after teardown; first and last name are joined by a single
        // space.
        viewModel.userData.observe(viewLifecycleOwner) { data ->
            binding.txtName.text = "${data.name} ${data.surname}"
            binding.txtPhone.text = data.userFormatPhoneNumber
        }

        // PersonalInfoClickListener and BackContainerClickListener are aliases of the same
        // NavigationClickListener class; what each integer argument selects is decided inside the
        // listener, and btnAwaiting and btnSettings both pass 3.
        binding.btnDeleteAccount.setOnClickListener(ProfileButtonListener(this, 1))
        binding.btnMyPlates.setOnClickListener(PlatesClickListener(this, 2))
        binding.btnAwaiting.setOnClickListener(HomeSectionClickListener(this, 3))
        binding.btnSettings.setOnClickListener(ShowAction(this, 3))
        binding.btnManageDiscounts.setOnClickListener(
            DiscountSettingsClickListener(
                this,
                2
            )
        )
        binding.bottomBackContainer.setOnClickListener(BackContainerClickListener(this, 2))
        binding.btnNotifications.setOnClickListener(
            NotificationsClickListener(
                this,
                2
            )
        )
        binding.btnAgreements.setOnClickListener(AgreementsClickListener(this, 1))
        binding.btnContact.setOnClickListener(ContactClickListener(this, 1))
        binding.btnFaqAndShare.setOnClickListener(FaqAndShareClickListener(this, 2))
        binding.btnPersonalInfo.setOnClickListener(PersonalInfoClickListener(this, 1))
        // Logs the menu click before navigating, then opens nav_my_coupons with an empty Bundle
        // and explicit enter, exit, pop-enter and pop-exit animations instead of the graph's
        // defaults.
        binding.btnCoupons.setOnSafeClickListener {
            viewModel.logMenuClick("Kuponlarım")
            NavigationHelper
                .findNavController(this)
                .navigate(
                    R.id.nav_my_coupons,
                    Bundle(),
                    NavOptions.Builder()
                        .setEnterAnim(2130772020)
                        .setExitAnim(2130772021)
                        .setPopEnterAnim(2130772019)
                        .setPopExitAnim(2130772022)
                        .build()
                )
        }

        // The resource text is followed directly by the literal with no separator, so a label "v"
        // would yield "v2.1.0".
        val version = "${getString(R.string.app_version)}2.1.0"
        binding.txtVersion.text = version

        // Only NavigateToAccountDeleting triggers navigation; every other event falls through to
        // Unit and is ignored here.
        viewModel.navigationEventsData.observe(viewLifecycleOwner) {
            when (it) {
                NavEvent.NavigateToAccountDeleting ->
                    navigateWithSlideAnimation(
                        NavAction(R.id.action_profileFragmentSelf_to_accountDeletingFragment),
                        true
                    )
                else -> Unit
            }

        }

        // Asks for confirmation before declining the agreements
        binding.btnLogout.setOnClickListener {
            val dialogContent = DialogContent.Choose(
                isCancelable = true,
                title = getString(R.string.exit_title),
                message = getString(R.string.exit_message),
                positiveButtonText = getString(R.string.yes),
                negativeButtonText = getString(R.string.cancel),
                onClick = {
                    viewModel.declineAgreements()
                },
                onCancelClick = {}
            )
            // Only the positive button calls declineAgreements; cancelling or tapping outside,
            // allowed by isCancelable, leaves state unchanged.
            showChooseDialog(dialogContent)
        }

        // Runs every time the view is recreated, so returning to this screen logs another view.
        BaseFragment.logScreenView("Profilim_Sayfasi")

    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
