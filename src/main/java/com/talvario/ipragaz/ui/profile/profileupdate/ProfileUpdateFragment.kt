/*
 * Shows a profile form, fills it from the view model's user data, and sends the five edited field
 * values back to the view model when the update button is tapped. inflateBinding builds the
 * binding that profileBinding reads, so it has to run before onViewCreated touches any field. The
 * loaded user, validation results and the finished-update signal all flow from the view model into
 * the form through LiveData observers tied to the view lifecycle. A successful update ends with a
 * dialog whose button pops this screen off the back stack.
 */
package com.talvario.ipragaz.ui.profile.profileupdate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.profile.hilt.HiltFragment
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showDatePicker
import com.talvario.ipragaz.utility.showInfoDialog
import databinding.ProfileUpdateBinding
import dialog.DialogContent
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import com.talvario.ipragaz.utility.focusable
import com.talvario.ipragaz.utility.text
import dagger.hilt.android.AndroidEntryPoint
import util.ViewLookup as ViewFinder

@AndroidEntryPoint
class ProfileUpdateFragment : HiltFragment<ProfileUpdateBinding, ProfileUpdateVM>() {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance is kept
     * across configuration changes. getViewModelClass hands that same instance to the base class.
     */
    val viewModel by viewModels<ProfileUpdateVM>()

    override fun getViewModelClass(): ProfileUpdateVM = viewModel

    // The base class keeps the inflated binding; every access re-reads it.
    private val profileBinding: ProfileUpdateBinding
        get() = binding!! as ProfileUpdateBinding

    override fun onViewCreated(view: View) {
        setupToolbarBackButton()

        logScreenView("Uyelik_Bilgilerim_Sayfasi")

        profileBinding.phoneEditText.focusable()

        // Reads the text of all five fields at tap time, so the values the user typed are sent,
        // not the last loaded ones. The argument order (name, surname, phone, email, birthdate)
        // must match upgradeProfile.
        profileBinding.updateButton.setOnClickListener {
            viewModel.upgradeProfile(
                profileBinding.nameEditText.text,
                profileBinding.surnameEditText.text,
                profileBinding.phoneEditText.text,
                profileBinding.emailEditText.text,
                profileBinding.birthdateEditText.text
            )
        }

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on each onViewCreated.
        observeUser()
        observeValidationErrors()
        observeIsUpgradeProfile()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ProfileUpdateBinding {
        // The view is inflated unattached, and when attachToParent is true it is added by hand.
        // That path needs a non-null container.
        val view = inflater.inflate(2131558511, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }

        // Id of the view that is looked up next; reported if it is missing.
        var id = 2131362023
        // The required children are looked up one at a time, and id is set before each lookup, so
        // on failure it holds the first missing one. For example, if the first three are found and
        // the fourth is absent, the exception names the fourth resource.
        val updateButton = ViewFinder.findChildView(view, 2131362023) as IpragazFillActiveButton?
        if (updateButton != null) {
            id = 2131362173
            val birthdateEditText = ViewFinder.findChildView(view, 2131362173) as IpragazEditText?
            if (birthdateEditText != null) {
                id = 2131362184
                val emailEditText = ViewFinder.findChildView(view, 2131362184) as IpragazEditText?
                if (emailEditText != null) {
                    id = 2131362188
                    val nameEditText = ViewFinder.findChildView(view, 2131362188) as IpragazEditText?
                    if (nameEditText != null) {
                        id = 2131362192
                        val phoneEditText = ViewFinder.findChildView(view, 2131362192) as IpragazEditText?
                        if (phoneEditText != null) {
                            id = 2131362204
                            val surnameEditText = ViewFinder.findChildView(view, 2131362204) as IpragazEditText?
                            if (surnameEditText != null) {
                                id = 2131362342
                                if (ViewFinder.findChildView(view, 2131362342) as IpragazToolbar? != null) {
                                    // Reached only when all seven lookups return non-null. The
                                    // root view is cast to ConstraintLayout.
                                    return ProfileUpdateBinding(
                                        view as ConstraintLayout,
                                        updateButton,
                                        birthdateEditText,
                                        emailEditText,
                                        nameEditText,
                                        phoneEditText,
                                        surnameEditText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the numeric id into its resource name so that the exception message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun observeUser() {
        viewModel.user.observe(viewLifecycleOwner) {
            with(it) {
                profileBinding.nameEditText.text = name
                profileBinding.surnameEditText.text = surname
                profileBinding.phoneEditText.text = userPhoneNumber
                profileBinding.emailEditText.text = email
                profileBinding.birthdateEditText.text = bornDate

                // An empty stored birth date makes the field open a date picker on click. A stored
                // date instead gets the focusable helper.
                if (it.bornDate.isEmpty()) {
                    profileBinding.birthdateEditText.setOnClickListener {
                        // Reads the view model's current user at click time rather than the value
                        // captured by the observer. A null user falls back to an empty string.
                        openDatePicker(viewModel.user.value?.bornDate.orEmpty())
                    }
                } else {
                    profileBinding.birthdateEditText.focusable()
                }
            }
        }
    }

    private fun observeValidationErrors() {
        viewModel.items.observe(viewLifecycleOwner) {
            // The same emitted value is handed to setError on all five fields.
            profileBinding.nameEditText.setError(it!!)

            profileBinding.surnameEditText.setError(it)

            profileBinding.phoneEditText.setError(it)

            profileBinding.emailEditText.setError(it)

            profileBinding.birthdateEditText.setError(it)
        }
    }

    private fun observeIsUpgradeProfile() {
        // Every emission shows the info dialog, whatever its value. The dialog's button pops this
        // fragment from the navigation back stack.
        viewModel.upgradeDone.observe(viewLifecycleOwner) {
            showInfoDialog(
                content = DialogContent.Info(
                    isCancelable = true,
                    title = this@ProfileUpdateFragment.getString(R.string.info),
                    message = this@ProfileUpdateFragment.getString(R.string.profile_update_succeeded),
                    buttonText = this@ProfileUpdateFragment.getString(R.string.ok),
                    onClick = { NavigationHelper.findNavController(this@ProfileUpdateFragment).popBackStack() }
                )
            )
        }
    }

    private fun openDatePicker(initialDate: String) {
        showDatePicker(
            initialDate,
            {
                // The picked date is only written into the field. It reaches the view model the
                // next time the update button is tapped.
                profileBinding.birthdateEditText.text = it
            }
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
