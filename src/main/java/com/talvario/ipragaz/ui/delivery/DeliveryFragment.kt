/*
 * Drives the delivery and payment step of checkout, either for home delivery or for a pick-up
 * order as set by the navigation argument. onCreate starts the view model's loading for that flow.
 * onViewCreated wires adapters, LiveData observers and click listeners, and shows or hides the
 * address, date and delivery-point views for the flow before setupFragment adds the rest. Most
 * work goes to small handler classes that get this fragment and read or write its public fields
 * and the activity-scoped view model. Location permission leads either to a location fix or to
 * subscribeUser, which waits for a station result on the back stack entry.
 */
package com.talvario.ipragaz.ui.delivery

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.basket.domain.model.DeliveryModel
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.adapter.agreements.AgreementAdapter
import com.talvario.ipragaz.ui.adapter.basket.CampaignAdapter
import com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetDialog
import com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetDialog
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetDialog
import com.talvario.ipragaz.ui.stations.stationlist.StationScreenType
import com.talvario.ipragaz.utility.FunctionObserver
import com.talvario.ipragaz.utility.location.LocationProvider
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDeliveryBinding
import kotlinx.coroutines.launch
import adapters.PaymentMethodAdapter
import navigation.args.ActionDeliveryFragmentToStationTabFragment
import deliverysupport.DeliveryFragmentArgs
import navigation.args.HiltBaseFragment
import ui.fragment.PermissionRequester
import uiutils.PermissionUtility
import uiutils.setDefaultLayoutManager

@AndroidEntryPoint
class DeliveryFragment :
    HiltBaseFragment<FragmentDeliveryBinding, DeliveryVM>() {

    /**
     * Lateinit. Every date click handler checks isDateBottomSheetDialogInitialized first and
     * returns if this is unassigned.
     */
    lateinit var dateBottomSheetDialog: DeliveryDateTabBottomSheetDialog
    /**
     * Holds the id of the last tapped payment method, written by PaymentMethodSelectHandler. It
     * stays empty until then.
     */
    var deliveryDateText = ""
    /**
     * Written by the station observer (the station id or "") and by both date selection handlers
     * (the picked station text), so the latest of these wins.
     */
    var deliveryStationText = ""

    /**
     * Starts as false, which is what onCreate passes to getLastOrderInfo. The order button and a
     * payment method pick set it to true.
     */
    var isOrderChecked: Boolean? = false
    /**
     * Set by DeliveryDateSelectedHandler: true only when the picked date has station text.
     */
    var isPaymentChecked = false

    // Lets the click handlers check the lateinit dialog before touching it.
    val isDateBottomSheetDialogInitialized: Boolean
        get() = ::dateBottomSheetDialog.isInitialized

    /**
     * Null until an address is picked in the address sheet, which then opens with it selected.
     */
    var selectedAddress: Address? = null

    /**
     * Scoped to the activity, so this instance and its LiveData values are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    val viewModel: DeliveryVM by activityViewModels()

    private val args: DeliveryFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use, which happens in onCreate.
     */
    val deliveryModel: DeliveryModel by lazy { args.deliveryModel }
    lateinit var addAddressBottomSheetDialog: AddAddressBottomSheetDialog
    var dealerDialog: DealerBottomSheetDialog? = null

    var deliveryTimeText: String? = null
    var deliveryDateIndex: Int? = null
    var deliveryTimeIndex: Int? = null
    var deliveryNote: String? = null

    var isSpecialProduct: Boolean? = false
    /**
     * Always false. It is sent as isPagerRawData, seeds isAgreementChecked and gates
     * loadInitialData in onViewCreated.
     */
    private val defaultFlag = false
    var isAgreementChecked: Boolean? = defaultFlag

    // Built with the fragment: its launcher is registered before the fragment is created.
    private val permissionUtility = PermissionUtility(this)

    /**
     * Created on first access in onViewCreated. Tapping a campaign opens the campaigns screen, and
     * the other callback does nothing.
     */
    val campaignAdapter by lazy {
        CampaignAdapter(
            CampaignOpenHandler(this),
            CampaignNoOpHandler(),
        )
    }

    /**
     * A second CampaignAdapter, used for coupons, with the coupon handlers in the same two slots.
     */
    val couponAdapter by lazy {
        CampaignAdapter(
            CouponClickHandler(this),
            CouponNoopHandler,
        )
    }

    /**
     * Select and deselect look the item up through agreementFor. When that returns null, neither
     * handler runs.
     */
    val agreementAdapter by lazy {
        AgreementAdapter(
            onSelect = { viewModel.agreementFor(it)?.let(AgreementCheckedHandler(this)) },
            onDeselect = { viewModel.agreementFor(it)?.let(AgreementUncheckedHandler(this)) },
            onWebViewNavigate = AgreementOpenHandler(this),
        )
    }

    val allPaymentMethodAdapter by lazy {
        // A null selection is ignored; otherwise PaymentMethodSelectHandler applies it.
        PaymentMethodAdapter { it?.let(PaymentMethodSelectHandler(this)) }
    }

    override fun getViewModelClass() = viewModel

    /**
     * Collects live location for the view's lifetime and hands each fix on to subscribeUser.
     */
    private suspend fun registerLocationListener(locationProvider: LocationProvider) {
        DeliveryLocationObserver(locationProvider, this).observe()
    }

    /**
     * Launches in the view lifecycle scope, so collection stops when the view is destroyed.
     * viewLifecycleOwner throws if this is called while there is no view.
     */
    fun initAndObserveLocation(locationProvider: LocationProvider) {
        viewLifecycleOwner.lifecycleScope.launch { registerLocationListener(locationProvider) }
    }

    /**
     * Called last in onViewCreated. It adds more observers on address and agreements besides those
     * registered there, plus listeners for the order, promo code, address switch, station,
     * add-address, dealer and date views.
     */
    private fun setupFragment(binding: FragmentDeliveryBinding) {
        // Until an address comes, the field shows the placeholder text and the empty-field
        // background.
        binding.addressInput.setBackgroundResource(R.drawable.address_field_empty_background)
        binding.addressInput.setText("Adres...")
        // A null address is ignored and leaves the previous state. Otherwise payment methods and
        // dealers are reloaded for it.
        viewModel.address.observe(viewLifecycleOwner, Observer { address ->
            if (address != null) {
                binding.addressInput.setText(address.formatedAddress)
                viewModel.getPaymentMethods()
                viewModel.getDealers(address)
                binding.addressInput.setBackgroundResource(R.drawable.address_field_filled_background)
            }
        })
        // A station counts only when its subtitle is a non-empty string. Otherwise, or for a null
        // station, the button shows the prompt and the station text is cleared.
        viewModel.selectedStation.observe(viewLifecycleOwner, Observer { station ->
            val button = binding.librettoLoad.getButton()
            val title = station?.salesPointSubTitle
            if (title != null && (title as? String)?.length?.let { it > 0 } == true) {
                button.setText(station.salesPointSubTitle)
                deliveryStationText = station.stationId ?: ""
            } else {
                button.setText("Yükleme istasyonu seçin")
                deliveryStationText = ""
            }
        })
        viewModel.btnAddToBasket.observe(viewLifecycleOwner, Observer { enabled -> })

        // The order button shows its loading state while checkout is running.
        viewModel.checkouting.observe(viewLifecycleOwner, Observer { loading ->
            binding.lytButton.getButton().setLoading(loading)
        })
        // Runs on every agreements change, including the republishing done by the check and
        // uncheck handlers. With a basket present, it logs beginCheckout when campaigns are also
        // loaded, then revalidates with (has address text, address text). A missing address or a
        // null formatted address gives (false, "").
        viewModel.agreements.observe(viewLifecycleOwner) { _ ->
            viewModel.basket.value?.let { basketWithProducts ->
                val list: List<BasketProduct> = basketWithProducts.products
                viewModel.campaigns.value?.let { campaignList ->
                    viewModel.analytics.beginCheckout(list, campaignList)
                }
                viewModel.checkValidData(
                    if (viewModel.address.value != null) {
                        val address = viewModel.address.value!!
                        Pair(!address.formatedAddress.isNullOrEmpty(), address.formatedAddress.orEmpty())
                    } else {
                        Pair(false, "")
                    }
                )
            }
        }


        // The label's amount is the card id when the card and transfer ids are equal, and the
        // transfer id otherwise, with null shown as "". Checkout starts only when every agreement
        // is checked: 2 of 3 checked stops here, while an empty or null list goes on.
        binding.lytButton.setOnSafeClickListener {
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
            if (agreements == null || agreements.count { it.isChecked } >= agreements.size) {
                viewModel.proceedToCheckout()
            }
        }
        // Fills the promo field with the basket's promo code, with the cursor at its end. It then
        // logs the screen and opens the promo code screen with the fade animations used elsewhere
        // here.
        binding.promoCodeApply.setOnSafeClickListener {
            (viewModel.basket.value?.promoCode)?.let {
                binding.promoCodeEnter.getEditText().setText(it)
                binding.promoCodeEnter.getEditText().setSelection(it.length ?: 0)
            }
            viewModel.analytics.screen("Sepet / Teslimat ve Ödeme / Promosyon Kodu")
            val express = findNavController()
            val navArgs = null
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

        // Each change logs an address event. Checking shows the window and the add-address view.
        // Unchecking calls updateBasket and hides the window before the rules below apply.
        binding.addressInput.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.analytics.event("ADRES_SEC")
            // updateBasket runs only on the unchecked path, because run is reached only when
            // takeIf yields null.
            binding.viewWindow.visibility = View.VISIBLE.takeIf { isChecked }
                ?: run {
                    viewModel.updateBasket()
                    View.GONE
                }

            if (isChecked) {
                binding.addressAdd.visibility = View.VISIBLE
                return@setOnCheckedChangeListener
            }

            // Unchecking while an address is chosen re-checks the switch at once, so it stays on
            // whenever an address is shown. That re-enters this listener with isChecked true.
            if (!viewModel.address.value?.formatedAddress.isNullOrEmpty()) {
                binding.addressInput.isChecked = true
                return@setOnCheckedChangeListener
            }

            // The map opens only when the switch is off and no address is chosen.
            val bundle = Bundle()
            findNavController().navigate(R.id.ActionMap, bundle, NavOptions(
                false, false, -1, false, false,
                R.anim.fade_in, R.anim.fadeout, R.anim.fade_in_c, R.anim.fade_out_c
            ))
        }
        // A null saved address starts the permission flow. Otherwise the address switch is turned
        // on only when the saved address has text and the switch is enabled and currently off.
        viewModel.isLocationEnabled.observe(viewLifecycleOwner, Observer { saved_address: Address? ->
            if (saved_address == null) {
                // Both fine and coarse must be granted; otherwise it falls back to subscribeUser.
                permissionUtility.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LocationPermissionHandler(this)
                )
            } else if (!saved_address.formatedAddress.isNullOrEmpty() &&
                !binding.addressInput.isChecked && binding.addressInput.isEnabled
            ) {
                binding.addressInput.isChecked = true
            }
        })
        viewModel.emptyStation.observe(viewLifecycleOwner, Observer { deliveryDateTempText -> })
        // Logs the event and screen, then opens the station tab in delivery mode.
        binding.librettoLoad.setOnClickListener { view ->
            viewModel.analytics.event("YUKLEME_ISTASYONUN_SEC")
            viewModel.analytics.screen("sepet / teslimat ve ödeme / yükleme istasyonu seç")
            val navDire = ActionDeliveryFragmentToStationTabFragment(StationScreenType.DELIVERY.type)
            navigateWithFadeAnimation(navDire, null)
        }
        viewModel.openBasketAddressChange.observe(viewLifecycleOwner, Observer { orderFromList -> })
        // Each click builds a new handler, which reads the fragment's current state at click time.
        binding.addButtonLayout.setOnClickListener { AddAddressClickHandler(this).invoke() }
        binding.btnDeals.setOnClickListener { DealersClickHandler(this).invoke() }
        viewModel.updateBasketSize()
        // This field uses the normal date handler, while edtDeliveryDate and edtDateDeliveryPoint
        // use the retry one.
        binding.deliveryDateLayout.setOnClickListener { DeliveryDateClickHandler(this).invoke() }
    }

    /**
     * Waits for a station picked on the station screen, then for its city and district, and asks
     * for the delivery points around the given position.
     */
    fun subscribeUser(latitude: Double?, longitude: Double?) {
        // Observes the SELECTED_STATION key of the current back stack entry for this view's
        // lifetime. Nothing is observed if there is no current entry. LocationPermissionHandler
        // passes null for both coordinates when location permission is not fully granted. In the
        // pick-up flow, onViewCreated also observes the same key as a Station.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any?>("SELECTED_STATION")
            ?.observe(viewLifecycleOwner, FunctionObserver(SubscribeUserStationObserver(this, latitude, longitude)))
    }

    /**
     * A null isPickUpOrder counts as home delivery. At this point isAgreementChecked and
     * isOrderChecked still hold their starting value of false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (deliveryModel.isPickUpOrder != true) {
            viewModel.getLastOrderInfo(
                isPagerRawData   = defaultFlag,
                isAggrementCheck = isAgreementChecked,
                isOrderClick     = isOrderChecked,
            )
        } else {
            viewModel.loadPickUpData(null)
        }
    }

    override fun onViewCreated(view: View) {
        // Assumes the base class has inflated the binding before this call; a null binding throws
        // here.
        val binding = this.binding!!
        setupToolbarBackButton()
        binding.edtDeliveryAddress.setup()
        BaseFragment.trackPage("Teslimat_Odeme_Sayfasi")
        binding.confirmButton.setInactive()

        // defaultFlag is false, so initial data is loaded on every view creation.
        if (defaultFlag == false) {
            viewModel.loadInitialData()
        }

        // Sent every time the view is created.
        Adjust.trackEvent(AdjustEvent("1zrgfp"))

        // The adapters are lazy, so the first of these blocks creates them, and later views of
        // this fragment reuse the same instances.
        binding.campaignList.run {
            adapter = campaignAdapter
            setDefaultLayoutManager()
        }

        binding.couponList.run {
            adapter = couponAdapter
            setDefaultLayoutManager()
        }

        binding.paymentList.run {
            adapter = allPaymentMethodAdapter
            setDefaultLayoutManager()
        }

        binding.agreementList.run {
            setDefaultLayoutManager()
            adapter = agreementAdapter
        }

        // Inside run, this is the view model, so the handlers get the fragment through
        // this@DeliveryFragment.
        viewModel.run {
            position.observe(viewLifecycleOwner, FunctionObserver(ObservePositionObserver(this@DeliveryFragment)))
            paymentPosition.observe(viewLifecycleOwner, FunctionObserver(ObservePaymentPositionObserver(this@DeliveryFragment)))
            paymentMethods.observe(viewLifecycleOwner, FunctionObserver(ObservePaymentMethodsHandler(this@DeliveryFragment)))
            paymentMethod.observe(viewLifecycleOwner, FunctionObserver(ObservePaymentMethodHandler(this@DeliveryFragment)))
            station.observe(viewLifecycleOwner, FunctionObserver(ObserveStationObserver(this@DeliveryFragment)))
            basket.observe(viewLifecycleOwner, FunctionObserver(ObserveBasketHandler(this@DeliveryFragment)))
            agreements.observe(viewLifecycleOwner, FunctionObserver(ObserveAgreementsHandler(this@DeliveryFragment)))
            order.observe(viewLifecycleOwner, FunctionObserver(ObserveOrderHandler(this@DeliveryFragment)))
            campaigns.observe(viewLifecycleOwner, FunctionObserver(ObserveCampaignsHandler(this@DeliveryFragment)))
            coupons.observe(viewLifecycleOwner, FunctionObserver(ObserveCouponsHandler(this@DeliveryFragment)))
        }

        // Both flows use the retry click handler, so picks from these fields go to
        // DeliveryDateSelectedRetryHandler.
        if (deliveryModel.isPickUpOrder != true) {
            binding.edtDeliveryDate.setOnClickListener { DeliveryDateRetryClickHandler(this).invoke() }
        } else {
            binding.edtDateDeliveryPoint.setOnClickListener { DeliveryDateRetryClickHandler(this).invoke() }
        }
        binding.tvAddAddress.setOnClickListener { ObserveAddressesNavigateHandler(this).invoke() }
        // A tap on the address field is passed on as a click on addressText.
        binding.edtDeliveryAddress.setOnClickListener { binding.addressText.performClick() }

        // Runs in the view lifecycle scope and stops with the view.
        viewLifecycleOwner.lifecycleScope.launch { ButtonActiveObserver(this@DeliveryFragment).observe() }

        // Pick-up flow: the address and date fields are hidden, the delivery point opens its own
        // picker, and a station result arrives through SELECTED_STATION.
        if (deliveryModel.isPickUpOrder == true) {
            binding.edtDateDeliveryPoint.hide()
            binding.llComeGetIt.visibility = View.VISIBLE
            binding.llComeGetIt.setTextTitle(deliveryModel.isPickUpOrderDescription.orEmpty(), this@DeliveryFragment)
            binding.edtDeliveryAddress.visibility = View.GONE
            binding.edtDeliveryDate.visibility = View.GONE
            binding.tvAddAddress.visibility = View.GONE
            binding.deliveryPoint.apply {
                visibility = View.VISIBLE
                setOnClickListener { OpenDeliveryPointHandler(this@DeliveryFragment).invoke() }
                this@DeliveryFragment.findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.getLiveData<Station>("SELECTED_STATION")
                    ?.observe(viewLifecycleOwner, FunctionObserver(StationResultHandler(this@DeliveryFragment, binding.edtDateDeliveryPoint)))
            }

            // In the pick-up flow, permission is asked on each view creation. The home flow asks
            // only when isLocationEnabled delivers a null address.
            permissionUtility.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LocationPermissionHandler(this)
            )

            binding.dealer.setOnClickListener { StoreClickHandler(this).invoke() }

            viewModel.stations.observe(viewLifecycleOwner, FunctionObserver(ObserveDeliveryPointStationsHandler(this)))

            // The dealer view shows only when the delivery point field already has text at view
            // setup.
            if (binding.edtDateDeliveryPoint.getText().isNotEmpty()) binding.dealer.show()
            else binding.dealer.hide()

        } else {
            // Home flow: an empty address field fetches the saved addresses and hides the dealer
            // and date views, while any text shows the dealer view.
            if (binding.edtDeliveryAddress.text.isEmpty()) {
                viewModel.getAddresses()
                binding.dealer.hide()
                binding.edtDeliveryDate.hide()
            } else {
                binding.dealer.show()
            }

            binding.edtDateDeliveryPoint.visibility = View.GONE

            viewModel.addresses.observe(viewLifecycleOwner, FunctionObserver(ObserveAddressesHandler(this)))
            // Null addresses are skipped. setupFragment adds another observer on the same
            // LiveData.
            viewModel.address.observe(viewLifecycleOwner) { it?.let(ObserveAddressHandler(this)) }
            viewModel.stations.observe(viewLifecycleOwner, FunctionObserver(ObserveStationsObserver(this)))

            binding.dealer.setOnClickListener { DealersClickHandler(this).invoke() }

            // Work time is also written by both date selection handlers.
            viewModel.workTime.observe(viewLifecycleOwner, FunctionObserver(ObserveWorkTimeObserver(this)))
        }

        // Runs last, after the flow-specific views and observers are set.
        setupFragment(binding)
    }

    override fun inflateBinding(
        inflater       : LayoutInflater,
        container      : ViewGroup?,
        attachToParent : Boolean,
    ): FragmentDeliveryBinding = FragmentDeliveryBinding.inflate(inflater, container, attachToParent)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
