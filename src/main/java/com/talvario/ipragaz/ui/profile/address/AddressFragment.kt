/*
 * Shows the user's saved addresses in a vertical list and lets them add, edit or delete one. The
 * view model loads the addresses and reports state through three observed streams: the address
 * list, a flag for when no address exists, and a flag for a finished delete. Deleting asks for
 * confirmation first. After a delete, the list is only reloaded once the user closes the success
 * dialog.
 */
package com.talvario.ipragaz.ui.profile.address

import app.ui.address2.AddressAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.profile.address.model.AddressModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.showInfoDialog
import databinding.FragmentAddressBinding
import dialog.DialogContent
import ui.fragment.RecyclerLayouts.setVerticalLayout
import app.ui.address.AddressToDetailActionArgs
import app.ui.address.HiltAddressFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressFragment :
    HiltAddressFragment<FragmentAddressBinding, AddressVM>() {

    private val viewModel by viewModels<AddressVM>()
    /**
     * Built lazily, so the adapter is first created when onViewCreated attaches it. Delete asks
     * for confirmation, and only the positive button calls deleteAddress. Edit opens the detail
     * screen with the tapped address wrapped as EditAddress.
     */
    private val addressAdapter by lazy {
        AddressAdapter(
            onDeleteAddress = { address ->
                showChooseDialog(
                    DialogContent.Choose(
                        true,
                        title = getString(R.string.c_delete_address_title),
                        message = getString(R.string.c_delete_address_message),
                        positiveButtonText = getString(R.string.c_accept_delete),
                        negativeButtonText = getString(R.string.c_decline),
                        onClick = {
                            viewModel.deleteAddress(address?.addressId ?: "")
                        },
                        onCancelClick = {

                        }
                    )
                )
            },
            onUpdateAddress = { address ->
                navigateWithFadeAnimation(
                    AddressToDetailActionArgs(
                        AddressModel.EditAddress(address)
                    ), null
                )
            }
        )
    }

    override fun getViewModelClass(): AddressVM = viewModel

    override fun onViewCreated(view: View) {
        // This assumes the binding is already inflated when onViewCreated runs, and throws
        // otherwise.
        val binding = binding!!
        logScreenView("Adreslerim_Sayfasi")
        setupToolbarBackButton()
        // The fetch starts here, and its result reaches the list through the addresses observer
        // below.
        viewModel.getAddress()
        binding.rv.setVerticalLayout()
        binding.rv.adapter = addressAdapter
        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view does not keep observers from the old one.
        viewModel.addresses.observe(viewLifecycleOwner) { addresses ->
            addressAdapter.submitList(addresses)
        }

        viewModel.lastAddressAlertView.observe(viewLifecycleOwner) { isShow ->
            if (isShow)
                // Shown only when the flag is true. Its button callback does nothing.
                showInfoDialog(
                    DialogContent.Info(
                        true,
                        title = getString(R.string.c_you_dont_have_address),
                        message = getString(R.string.c_register_address),
                        buttonText = getString(R.string.c_ok_thanks)
                    ) {

                    }
                )

        }

        binding.button.setOnClickListener {
            // Opens the detail screen with no arguments, unlike the edit path, which passes an
            // EditAddress.
            navigateWithFadeAnimation(AddressFragmentDirections.toDetailAddressFragment(), null)
        }

        viewModel.deleteSuccessView.observe(viewLifecycleOwner) { isShow ->
            if (isShow)
                showInfoDialog(
                    DialogContent.Info(
                        true,
                        title = getString(R.string.c_delete_address),
                        message = getString(R.string.c_delete_address_success),
                        buttonText = getString(R.string.c_ok_thanks)
                    ) {
                        // Reloads the list only after the user dismisses the success dialog.
                        viewModel.getAddress()
                    }
                )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddressBinding = FragmentAddressBinding.inflate(inflater, container, attachToParent)
}
