package com.talvario.ipragaz.ui.profile

import actions.ShowAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import binding.BaseBinding
import buttonlisteners.ProfileButtonListener
import clickactions.PersonalInfoClickListener
import app.clicklisteners.PlatesClickListener
import app.clicklisteners.AgreementsClickListener
import clicklisteners.BackContainerClickListener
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
import dialog.DialogContent
import navdirections.NavAction
import navevents.NavEvent
import navutil.NavigationHelper

class ProfileFragment : BaseFragment<FragmentProfileBinding, ProfileVM>() {
    override val viewModel: ProfileVM by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BaseBinding {
        return FragmentProfileBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View) {
        setupToolbarBackButton()
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not stack duplicate observers on the same LiveData.
        viewModel.userData.observe(viewLifecycleOwner) { data ->
            binding.txtName.text = "${data.firstName} ${data.lastName}"
            binding.txtPhone.text = data.phone
        }

        binding.btnDeleteAccount.setOnClickListener(ProfileButtonListener(1, this))
        binding.btnMyPlates.setOnClickListener(PlatesClickListener(this, 1))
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
        // The click is logged before navigating, so it is recorded even if the navigation call
        // fails.
        binding.btnCoupons.setOnSafeClickListener {
            viewModel.logProfileClick("Kuponlarım")
            // Unlike the other buttons, which use listener objects, this one builds its NavOptions
            // inline; its four animation ids are raw integers, not R references.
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

        // The literal is appended straight after the resource text with no separator, so any
        // spacing must come from the string resource itself.
        val version = "${getString(R.string.app_version)}2.1.0"
        binding.txtVersion.text = version

        // Only the account-deleting event triggers navigation; every other NavEvent is ignored
        // here.
        viewModel.navigationEventsData.observe(viewLifecycleOwner) {
            when (it) {
                // The second argument, true, is passed to the slide-animation helper together with
                // the action.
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
            // Dismissing or cancelling the dialog runs nothing; only confirming calls
            // declineAgreements.
            val dialogContent = DialogContent.Config(
                isDismissCanceled = true,
                title = getString(R.string.exit_title),
                description = getString(R.string.exit_message),
                confirmText = getString(R.string.yes),
                cancelText = getString(R.string.cancel),
                onConfirm = {
                    viewModel.declineAgreements()
                },
                onCancel = {}
            )
            showChooseDialog(dialogContent)
        }

        // The screen is logged once each time the view is created, not on every resume.
        BaseFragment.logScreen("Profilim_Sayfasi")

    }

}
