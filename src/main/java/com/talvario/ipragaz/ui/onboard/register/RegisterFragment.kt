/*
 * Shows a registration screen that lists agreements vertically, tracks which ones the user ticks
 * or unticks, shows name-field errors and navigates when the view model asks. Agreement lists from
 * the view model's LiveData go both into the AgreementSelection and into the adapter. The adapter
 * callbacks then move entries between that object's selected and deselected lists. The submit
 * button's listener is built with this fragment. All observers are bound to the view lifecycle, so
 * they stop when the view is destroyed.
 */
package com.talvario.ipragaz.ui.onboard.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.talvario.ipragaz.ui.adapter.agreements.AgreementAdapter
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import agreement.AgreementSelection
import app.fragments.HiltBaseFragment
import app.fragments.WebNavigationEvent
import app.ui.binding.RegisterBinding
import auth.route.NavigationEvent
import ui.fragment.RecyclerLayouts.setVerticalLayout

class RegisterFragment : HiltBaseFragment<RegisterBinding, RegisterVM>() {

    private val viewModel by viewModels<RegisterVM>()
    /**
     * Created on first access and kept for the fragment instance, so its lists outlive a recreated
     * view while the fragment lives.
     */
    val agreementManager by lazy { AgreementSelection() }

    /**
     * Lazy, so one adapter is reused across view recreations; its selection callbacks only edit
     * agreementManager.
     */
    private val adapter by lazy {
        AgreementAdapter(
            // Adds the agreement to the selected list once and drops it from the deselected list
            onSelect = { agreement ->
                agreementManager.selectedAgreements.run {
                    // The duplicate check matches by id, while the removal from the other list
                    // relies on the list's own equality.
                    if (none { it.id == agreement.id }) {
                        add(agreement)
                    }
                }
                agreementManager.deselectedAgreements.remove(agreement)
            },
            // Drops the agreement from the selected list and adds it to the deselected list once
            onDeselect = { agreement ->
                agreementManager.selectedAgreements.remove(agreement)
                agreementManager.deselectedAgreements.run {
                    if (none { it.id == agreement.id }) {
                        add(agreement)
                    }
                }
            },
            onWebViewNavigate = { title, link ->
                WebViewModel.WithButtonWebView(
                    title,
                    link,
                    getString(2132017232),
                    true
                ).also {
                    navigateWithFadeAnimation(WebNavigationEvent(it), null)
                }
            }
        )
    }

    override fun onViewCreated(view: View) {
        // Throws if called when no view binding exists.
        val binding = binding!!
        setupToolbarBackButton()
        binding.rvAgreement.setVerticalLayout()
        binding.rvAgreement.adapter = adapter

        // Each new list replaces the stored agreements; notifyDataSetChanged then redraws every
        // row even when submitList sees no difference.
        viewModel.agreements.observe(viewLifecycleOwner) {
            agreementManager.agreements = it
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }
        // The same errors value goes to both the first-name and surname inputs.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            binding.run {
                errors.run {
                    firstnameInput.setError(this)
                    surnameInput.setError(this)
                }
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            // Only RegisterLocation and Login navigate; any other event is ignored.
            when (it) {
                NavigationEvent.RegisterLocation -> {
                    navigateWithFadeAnimation(ActionOnlyNavDirections(2131361924), true)
                }
                NavigationEvent.Login -> {
                    navigateWithFadeAnimation(ActionOnlyNavDirections(2131361925), true)
                }
                else -> {}
            }
        }
        binding.button.setOnClickListener(
            RegisterClickListener(this)
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): RegisterBinding {
        return RegisterBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Returns the existing view-model instance, not a class.
     */
    override fun getViewModelClass(): RegisterVM {
        return viewModel
    }
}
