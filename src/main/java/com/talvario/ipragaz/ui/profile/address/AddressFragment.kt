package com.talvario.ipragaz.ui.profile.address

import adapter.AddressAdapter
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
import extensions.setVerticalLayout
import app.ui.address.AddressToDetailActionArgs
import app.ui.address.HiltAddressFragment

/**
 * Shows the saved addresses, with delete behind a confirmation dialog and edit or add opening the
 * detail screen.
 */
class AddressFragment :
    HiltAddressFragment<FragmentAddressBinding>() {

    private val viewModel by viewModels<AddressVM>()
    private val addressAdapter by lazy {
        // Created lazily, so the same adapter instance is reused when the view is recreated and
        // its list is resubmitted by the observer below.
        AddressAdapter(
            deleteCallback = { address ->
                showChooseDialog(
                    DialogContent.Choice(
                        true,
                        dialogTitle = getString(R.string.c_delete_address_title),
                        dialogMessage = getString(R.string.c_delete_address_message),
                        okButtonText = getString(R.string.c_accept_delete),
                        okPositiveButtonText = getString(R.string.c_decline),
                        onOk = {
                            viewModel.deleteAddress(address?.addressId ?: "")
                        },
                        onNo = {

                        }
                    )
                )
            },
            updateCallback = { address ->
                navigateWithFadeAnimation(
                    navDirections = AddressToDetailActionArgs(
                        AddressModel.EditAddress(address)
                    )
                )
            }
        )
    }

    override fun getViewModel(): AddressVM = viewModel

    override fun setupView(view: View) {
        trackScreen("Adreslerim_Sayfasi")
        setupToolbarBackButton()
        // The load is requested before the observer is attached; the list still arrives because
        // LiveData delivers its latest value to a new observer.
        viewModel.getAddress()
        binding.rv.setVerticalLayout()
        binding.rv.adapter = addressAdapter
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // submitList never touches a released binding.
        viewModel.addresses.observe(viewLifecycleOwner) { addresses ->
            addressAdapter.submitList(addresses)
        }

        // The dialog shows only on a true value; false emissions are ignored rather than closing a
        // dialog already open.
        viewModel.lastAddressAlertView.observe(viewLifecycleOwner) { isShow ->
            if (isShow)
                showInfoDialog(
                    DialogContent.Info(
                        true,
                        dialogTitle = getString(R.string.c_you_dont_have_address),
                        dialogMessage = getString(R.string.c_register_address),
                        okButtonText = getString(R.string.c_ok_thanks)
                    ) {

                    }
                )

        }

        // With no arguments, the detail screen opens for a new address instead of editing one.
        binding.button.setOnClickListener {
            navigateWithFadeAnimation(navDirections = AddressFragmentDirections.toDetailAddressFragment())
        }

        viewModel.deleteSuccessView.observe(viewLifecycleOwner) { isShow ->
            if (isShow)
                showInfoDialog(
                    DialogContent.Info(
                        true,
                        dialogTitle = getString(R.string.c_delete_address),
                        dialogMessage = getString(R.string.c_delete_address_success),
                        okButtonText = getString(R.string.c_ok_thanks)
                    ) {
                        // The list is reloaded only after the user dismisses the success dialog,
                        // so the deleted row stays visible until then.
                        viewModel.getAddress()
                    }
                )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddressBinding = FragmentAddressBinding.inflate(inflater, container, attachToParent)
}
