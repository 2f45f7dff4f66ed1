package com.talvario.ipragaz.ui.delivery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetDialog
import com.talvario.ipragaz.utility.location.LocationProvider
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDeliveryBinding
import kotlinx.coroutines.launch
import ui.fragment.PermissionRequester

/**
 * Hosts the delivery and payment step of the basket. Most click logic lives in the handler classes
 * in this package, which read and write this fragment's public fields and its viewModel.
 */
@AndroidEntryPoint
class DeliveryFragment :
    BaseFragment<DeliveryVM, FragmentDeliveryBinding>(R.layout.fragment_delivery) {

    lateinit var dateBottomSheetDialog: DeliveryDateTabBottomSheetDialog
    var deliveryDateText = ""
    /**
     * Holds the selected station id, or empty when no station with a subtitle is selected. The
     * delivery date handlers also overwrite it with the chosen date's station text.
     */
    var deliveryStationText = ""

    /**
     * Set to true by the order button and by payment method selection.
     */
    var isOrderChecked: Boolean? = false
    var isPaymentChecked = false

    // Lets the click handlers check the lateinit dialog before touching it.
    val isDateBottomSheetDialogInitialized: Boolean
        get() = ::dateBottomSheetDialog.isInitialized

    override fun getViewModelClass() = DeliveryVM::class.java

    override fun getNetworkObserver() = viewModel.observableNetworkInfo


    /**
     * Observes live location for the view's lifetime. On the first non-null fix it removes the
     * update callback, so only that fix updates the address field. A null switchButton skips the
     * field update entirely.
     */
    private fun registerLocationListener(locationProvider: LocationProvider, switchButton: ToggleButton?) {
        locationProvider.getLiveLocation().observe(
            viewLifecycleOwner,
            Observer { location ->
                if (location != null) {
                    locationProvider.removeLocationUpdateCallback { }
                    switchButton?.let { button ->
                        viewModel.viewModelScope.launch {
                            button.isChecked = binding.addressInput.isChecked
                            binding.addressInput.setText(location.formatedAddress)
                        }
                    }
                }
            }
        )
    }

    /**
     * Entry point used by LocationPermissionHandler once both location permissions are granted.
     */
    fun initAndObserveLocation(locationProvider: LocationProvider) {
        viewLifecycleOwner.lifecycleScope.launch { registerLocationListener(locationProvider, binding.addressInput) }
    }

    override fun setupFragment(binding: FragmentDeliveryBinding) {
        // The lambda shows the placeholder text and the empty-field background.
        subscribeUser(null, binding.addressInput) {
            binding.addressInput.setBackgroundResource(R.drawable.address_field_empty_background)
            binding.addressInput.setText("Adres...")
        }
        // A null address is ignored and leaves the previous state. Otherwise its coordinates go
        // onto the basket, a map marker is shown, and payment methods and dealers are reloaded for
        // that position.
        viewModel.address.observe(viewLifecycleOwner, Observer { address ->
            if (address != null) {
                viewModel.basket.value?.let { b ->
                    var basket = b.basket
                    basket.lat = address.lat
                    basket.lon = address.lon
                    // Assigning a new value is what notifies basket observers; changing lat and
                    // lon on the existing object alone would not.
                    viewModel.basket.value = b.copy(basket = basket)
                }
                viewModel.viewModelScope.launch { DeliveryVM.mapManager.showMarker(address) }
                binding.addressInput.setText(address.formatedAddress)
                viewModel.getPaymentMethods(address.lat, address.lon)
                viewModel.getDealers(address)
                binding.manifestWebView.value = Pair(address.formatedAddress, address.formatedAddress)
                binding.addressInput.setBackgroundResource(R.drawable.address_field_filled_background)
            }
        })
        viewModel.selectedStation.observe(viewLifecycleOwner, Observer { station ->
            val button = binding.librettoLoad.getButton()
            val title = station?.salesPointSubTitle
            // Only a non-empty String subtitle counts as a selected station. Anything else shows
            // the prompt and clears the station id.
            if (title != null && (title as? String)?.length?.let { it > 0 } == true) {
                button.setText(station.salesPointSubTitle)
                deliveryStationText = station.stationId ?: ""
            } else {
                button.setText("Yükleme istasyonu seçin")
                deliveryStationText = ""
            }
        })
        viewModel.btnAddToBasket.observe(viewLifecycleOwner, Observer { enabled -> })

        viewModel.checkouting.observe(viewLifecycleOwner, Observer { loading ->
            binding.lytButton.getButton().setLoading(loading)
        })
        // Runs on every agreements update, including check toggles from the agreement handlers.
        // Each run re-sends begin-checkout analytics and revalidates. Nothing happens while the
        // basket is null.
        viewModel.agreements.observe(viewLifecycleOwner) { _ ->
            viewModel.basket.value?.let { basketWithProducts ->
                val list: List<Any> = basketWithProducts.products ?: emptyList<BasketProduct>()
                viewModel.campaigns.value?.let { campaignList ->
                    viewModel.analytics.beginCheckout(list, campaignList)
                }
                // Validation receives whether the address has formatted text, plus its full
                // address. With no address it receives (false, "").
                viewModel.checkValidData(
                    if (viewModel.address.value != null) {
                        val address = viewModel.address.value!!
                        Pair(address.formatedAddress.isNotEmpty(), address.fullAddress)
                    } else {
                        Pair(false, "")
                    }
                )
            }
        }


        binding.lytButton.getButton().setOnClickListener { view ->
            setSingleClick(view)
            isOrderChecked = true
            viewModel.paymentInfo.value?.let { paymentInfo ->
                val price = if (paymentInfo.card?.id == paymentInfo.transfer?.id) {
                    paymentInfo.card?.id ?: ""
                } else {
                    paymentInfo.transfer?.id ?: ""
                }
                binding.lytButton.getButton().setText("$price ₺ Sipariş Ver")
            }
            val agreements = viewModel.agreements.value
            // Checkout starts only when every agreement is checked or there is no list. An empty
            // list also passes, since 0 >= 0.
            if (agreements == null || agreements.count { it.isChecked } >= agreements.size) {
                viewModel.proceedToCheckout()
            }
        }
        binding.promoCodeApply.setOnClickListener { view ->
            setSingleClick(view)
            (viewModel.basket.value?.basket?.promoCode)?.let {
                binding.promoCodeEnter.getEditText().setText(it)
                binding.promoCodeEnter.getEditText().setSelection(it.length ?: 0)
            }
            viewModel.analytics.screen("Sepet / Teslimat ve Ödeme / Promosyon Kodu")
            val express = findNavController()
            val navArgs = null
            // In order: no single-top, no state restore, pop-up destination -1, not inclusive, no
            // state save, then the enter, exit, pop-enter and pop-exit animations.
            val navOptions = NavOptions(
                false,
                false,
                -1,
                false,
                false,
                R.anim.fade_in,
                R.anim.fadeout,
                R.anim.fade_in_c,
                R.anim.fade_out_c
            )
            express.navigate(R.id.ActionPromotionCode, navArgs, navOptions)
        }

        // Checking shows the address panel. Unchecking hides it and updates the basket before the
        // checks below.
        binding.addressInput.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.analytics.event("ADRES_SEC")
            binding.viewWindow.visibility = View.VISIBLE.takeIf { isChecked }
                ?: run {
                    viewModel.updateBasket()
                    View.GONE
                }

            if (isChecked) {
                binding.addressAdd.visibility = View.VISIBLE
                return@setOnCheckedChangeListener
            }

            // Unchecking while text is present re-checks the switch at once, so it stays on
            // whenever an address is shown. That re-enters this listener with isChecked true.
            if (binding.addressInput.text.toString().isNotEmpty()) {
                binding.addressInput.isChecked = true
                return@setOnCheckedChangeListener
            }

            // The map opens only when the switch is off and the address text is empty.
            val bundle = Bundle()
            findNavController().navigate(R.id.ActionMap, bundle, NavOptions(
                false, false, -1, false, false,
                R.anim.fade_in, R.anim.fadeout, R.anim.fade_in_c, R.anim.fade_out_c
            ))
        }
        val location_provider =
            LocationProvider(requireContext(), LocationProvider.LOCATION_TYPE.FOR_ONCE, lifecycleScope)
        // The location dialog re-subscribes through the same one-shot provider that the listener
        // below observes.
        locationDialogListener = { location_provider.subscribeUser(requireContext()) }

        viewLifecycleOwner.lifecycleScope.launch { registerLocationListener(location_provider, binding.addressInput) }
        // A null saved address starts the permission flow. Otherwise the address switch is turned
        // on only when both coordinates are positive and the switch is enabled and currently off.
        viewModel.isLocationEnabled.observe(viewLifecycleOwner, Observer { saved_address: Address? ->
            dateBottomSheetDialog.reToCurrentDate = false
            if (saved_address == null) {
                PermissionRequester(
                    this.requireContext(),
                    listOf("android.permission.ACCESS_FINE_LOCATION"),
                    "Bulunduğunuz konumu kayıtlı adreslerinizde arama yapmak için konum izni istiyoruz.\nKonumunuza yakın bayileri bulabilmek için konum izni istiyoruz.",
                    { result ->
                        val granted = result.grantedPermissions
                        // Both fine and coarse must be in the granted set. Otherwise it falls back
                        // to subscribeUser, as it also does when there is no last location.
                        if (granted.contains("android.permission.ACCESS_FINE_LOCATION") && granted.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                            val lastLocation = location_provider.getLastLocation(requireContext())
                            if (lastLocation != null) {
                                viewModel.getDealers(lastLocation)
                            } else {
                                subscribeUser(null, null)
                            }
                        } else {
                            subscribeUser(null, null)
                        }
                    }, {
                        viewModel.analytics.screen("ana sayfa / confirm_deny_screen")
                        alertDialogListener = {
                            dateBottomSheetDialog.reToCurrentDate = true
                            subscribeUser(null, null)
                        }
                        viewModel.analytics.screen("ana sayfa / confirm_open_screen")
                    }, {
                        dateBottomSheetDialog.reToCurrentDate = true
                        subscribeUser(null, null)
                    }, {
                        viewModel.viewModelScope.launch {
                            viewModel.intentAction(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                        }
                    }, true
                ).requestWithCheck()
            } else if (saved_address.lat.toFloat() > 0.0f && saved_address.lon.toFloat() > 0.0f &&
                !binding.addressInput.isChecked && binding.addressInput.isEnabled
            ) {
                // Setting isChecked runs the change listener above, which shows the address panel.
                binding.addressInput.isChecked = true
            }
        })
        viewModel.emptyStation.observe(viewLifecycleOwner, Observer { deliveryDateTempText -> })
        val orderWithoutGpsDialogTemplate = AlertDialogPopUp.newInstance(
            AlertDialogPopUp.AlertDialogArgs(
                "Konum bilginiz alınamadı. Bulunduğunuz konumu kayıtlı adreslerinizde arama yapmak için konum izni vermelisiniz.",
                "Tamam",
                "Reddet",
                R.color.dark_blue_d,
                R.color.dark_blue_d,
                R.drawable.ic_info_blue,
                null,
                false
            )
        )
        // nextIsDelivery = true sends the station flow back to this step.
        binding.librettoLoad.setOnClickListener { view ->
            viewModel.analytics.event("YUKLEME_ISTASYONUN_SEC")
            viewModel.analytics.screen("sepet / teslimat ve ödeme / yükleme istasyonu seç")
            val navDire = BasketDirections.ActionBasketToLibretto(
                isManual = false,
                orderFromList = false,
                nextIsDelivery = true,
                isRenewal = false
            )
            navigateWithFadeAnimation(this, navDire, null)
        }
        viewModel.openBasketAddressChange.observe(viewLifecycleOwner, Observer { orderFromList -> })
        binding.addButtonLayout.setOnClickListener { AddAddressClickHandler(this).invoke() }
        binding.btnDeals.setOnClickListener { DealersClickHandler(this).invoke() }
        viewModel.updateBasketSize()
        binding.deliveryDateLayout.setOnClickListener { DeliveryDateClickHandler(this).invoke() }
        // The location observer clears this flag before the permission flow, and the deny paths
        // set it back to true.
        dateBottomSheetDialog.reToCurrentDate = true
    }
    
}
