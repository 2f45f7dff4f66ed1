/*
 * A bottom sheet that lists the addresses passed in its arguments, lets the user pick one, and
 * hands the choice back to the host through a callback. Tapping a row stores its title and address
 * and asks the view model to select it. The view model's selected index then redraws that row. The
 * confirm button forwards the pick, logs shipping info and closes, while the add button runs a
 * navigation callback. The host must call setOnSelectAddressListener before the user can confirm a
 * picked row.
 */
package com.talvario.ipragaz.ui.delivery.addressdialog

import adapters.AddressAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BaseBottomSheetDialog
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.ui.delivery.DeliveryVM
import com.talvario.ipragaz.utility.setOnSafeClickListener
import databinding.AddAddressBottomSheetBinding
import ui.fragment.RecyclerLayouts.setVerticalLayout
import com.talvario.ipragaz.utility.expand

class AddAddressBottomSheetDialog : BaseBottomSheetDialog() {

    companion object {
        const val ADDRESS_KEY = "ADDRESS_KEY"
        const val SELECTED_ADDRESS_KEY = "SELECTED_ADDRESS_KEY"
    }

    private lateinit var binding: AddAddressBottomSheetBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this selection state.
     */
    val viewModel: AddAddressBottomSheetVM by activityViewModels()
    val deliveryViewModel: DeliveryVM by activityViewModels()

    private var addressFull: String? = null
    lateinit var addres: Address

    private var goToAddressFragment: () -> Unit = {}
    /**
     * lateinit: if it is never set, confirming after a row tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSelectAddress: (String, Address) -> Unit

    /**
     * Read from the arguments on first use; it is null when no list was stored under ADDRESS_KEY,
     * and later calls assert it non-null.
     */
    val address by lazy {
        arguments?.getParcelableArrayList<Address>(ADDRESS_KEY)
    }
    private val selectedAddress by lazy {
        arguments?.getParcelable<Address>(SELECTED_ADDRESS_KEY)
    }

    val adapter by lazy {
        AddressAdapter { title, items ->
            addressFull = title
            addres = items!!
            // The full list goes along so the view model can work out which index to mark.
            viewModel.selectAddress(addres, address!!)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddAddressBottomSheetBinding.inflate(inflater)
        expand()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvAddress.adapter = adapter
        binding.rvAddress.setVerticalLayout()
        adapter.submitList(address)

        binding.btnAddAddress.setOnSafeClickListener {
            goToAddressFragment()
            dismiss()
        }
        binding.btnUnderstand.setOnSafeClickListener {
            // addres is assigned only with addressFull in the row callback, so a non-empty title
            // means addres is initialized.
            if ((addressFull ?: "").isNotEmpty()) {
                onSelectAddress.invoke(addressFull ?: "", addres)
                // Exceptions while building or logging the event are swallowed, so the sheet still
                // closes after the pick is forwarded.
                try {
                    viewModel.logAddShippingInfo(
                        selectedAddress = addres,
                        basketItems =
                        (deliveryViewModel.basket.value?.products ?: emptyList()) as ArrayList<BasketProduct>,
                        totalPrice = (
                                if (deliveryViewModel.basket.value?.shippingPrice?.amount ?: ""
                                    == deliveryViewModel.basket?.value?.alternateShippingPrice?.amount
                                )
                                    deliveryViewModel.basket.value?.shippingPrice?.amount
                                else deliveryViewModel.basket.value?.alternateShippingPrice?.amount) ?: ""
                    )
                }catch (e:Exception){}
                dismiss()
            } else {
                dismiss()
            }
        }
        // Preselects the host's address so its row shows as chosen when the sheet opens.
        selectedAddress?.let {
            viewModel.selectAddress(it, address!!)
        }
        viewModel.selectedIndexState.observe(viewLifecycleOwner) { selectAddressItem ->
            adapter.notifyItemChanged(selectAddressItem)
        }
    }

    /**
     * Defaults to a no-op, so the add button only dismisses if no listener is set.
     */
    fun setGoToAddressFragmentListener(goToAddressFragment: () -> Unit) {
        this.goToAddressFragment = goToAddressFragment
    }

    fun setOnSelectAddressListener(onSelectAddress: (String, Address) -> Unit) {
        this.onSelectAddress = onSelectAddress
    }

}
