package com.talvario.ipragaz.ui.delivery

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.basket.domain.model.DeliveryModel
import com.talvario.ipragaz.ui.adapter.agreements.AgreementAdapter
import com.talvario.ipragaz.ui.adapter.basket.CampaignAdapter
import com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetDialog
import com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetDialog
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetDialog
import com.talvario.ipragaz.utility.setupToolbarBackButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDeliveryBinding
import deliverysupport.DeliveryFragmentArgs
import kotlinx.coroutines.launch
import adapters.PaymentMethodAdapter
import uiutils.PermissionUtility
import uiutils.setDefaultLayoutManager

@AndroidEntryPoint
class DeliveryFragment : BaseFragment<DeliveryVM, FragmentDeliveryBinding>() {
	private lateinit var selectedAddress: Address

	/**
	 * Scoped to the activity, so this view model and its LiveData outlive the fragment and are
	 * shared with the other screens of the same activity.
	 */
	override val viewModel: DeliveryVM by activityViewModels()

	private val args: DeliveryFragmentArgs by navArgs()
	/**
	 * Lazy so the navigation arguments are read only on first use, after the fragment has its
	 * arguments; onCreate is the first reader.
	 */
	private val deliveryModel: DeliveryModel by lazy { args.deliveryModel }
	private lateinit var addAddressDialog: AddAddressBottomSheetDialog
	private lateinit var deliveryDateDialog: DeliveryDateTabBottomSheetDialog
	private lateinit var dealerDialog: DealerBottomSheetDialog

	private var deliveryDateText: String? = null
	private var deliveryTimeText: String? = null
	private var deliveryStationText: String? = null
	private var deliveryDateIndex: Int? = null
	private var deliveryTimeIndex: Int? = null
	private var deliveryNote: String? = null

	private var isSpecialProduct: Boolean? = false
	private val defaultFlag = false
	private var isAgreementChecked: Boolean? = defaultFlag
	private var isPaymentChecked: Boolean? = defaultFlag
	private var isOrderChecked: Boolean? = defaultFlag

	private val permissionUtility by lazy { PermissionUtility(this) }

	private val campaignAdapter by lazy {
		CampaignAdapter(
			onItemClick    = {},
			onItemSelected = {},
		)
	}

	private val couponAdapter by lazy {
		CampaignAdapter(
			onItemClick    = {},
			onItemSelected = {},
		)
	}

	private val agreementAdapter by lazy {
		AgreementAdapter(
			onItemChanged = {},
			onItemFirstClick = {},
			onItemSecondClick = {},
		)
	}

	private val allPaymentMethodAdapter by lazy {
		PaymentMethodAdapter(
			onItemSelected = {},
		)
	}

	fun subscribeUser(latitude: Double?, longitude: Double?) {
		findNavController()
			.currentBackStackEntry
			?.savedStateHandle
			?.getLiveData<String>("SELECTED_STATION")
			?.observe(viewLifecycleOwner) {}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Delivery orders load the last order info and pickup orders load pickup data; a null
		// isPickUpOrder is treated as a delivery order, since only an explicit true selects
		// pickup.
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
		setupToolbarBackButton()
		binding.edtDeliveryAddress.setup()
		BaseFragment.trackPage("Teslimat_Odeme_Sayfasi")
		binding.basket.setup()

		// defaultFlag is a constant false, so loadInitialData runs on every view creation.
		if (defaultFlag == false) {
			viewModel.loadInitialData()
		}

		Adjust.trackEvent(AdjustEvent("1zrgfp"))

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

		// Here the layout manager is set before the adapter, unlike the other lists; both orders
		// are accepted by RecyclerView.
		binding.agreementList.run {
			setDefaultLayoutManager()
			adapter = agreementAdapter
		}

		// Observers are bound to viewLifecycleOwner so they are removed when the view is destroyed
		// and not stacked again when the view is recreated.
		viewModel.run {
			position.observe(viewLifecycleOwner) {}
			paymentPosition.observe(viewLifecycleOwner) {}
			paymentMethods.observe(viewLifecycleOwner) {}
			paymentMethod.observe(viewLifecycleOwner) {}
			station.observe(viewLifecycleOwner) {}
			basket.observe(viewLifecycleOwner) {}
			agreements.observe(viewLifecycleOwner) {}
			order.observe(viewLifecycleOwner) {}
			campaigns.observe(viewLifecycleOwner) {}
			coupons.observe(viewLifecycleOwner) {}
		}

		if (deliveryModel.isPickUpOrder != true) {
			binding.edtDeliveryDate.setOnClickListener {}
		} else {
			binding.edtDateDeliveryPoint.setOnClickListener {}
		}
		binding.tvAddAddress.setOnClickListener {}
		binding.edtDeliveryAddress.setOnClickListener {}

		viewLifecycleOwner.lifecycleScope.launch {  }

		// The pickup branch hides the address and date inputs and shows the come-and-get panel and
		// delivery point instead.
		if (deliveryModel.isPickUpOrder == true) {
			binding.edtDateDeliveryPoint.hide()
			binding.llComeGetIt.visibility = View.VISIBLE
			binding.llComeGetIt.setDetail(deliveryModel.deliveryNote.orEmpty(), this@DeliveryFragment)
			binding.edtDeliveryAddress.visibility = View.GONE
			binding.edtDeliveryDate.visibility = View.GONE
			binding.tvAddAddress.visibility = View.GONE
			binding.deliveryPoint.apply {
				visibility = View.VISIBLE
				setOnClickListener {  }
				// The station chosen on another screen comes back through this entry's saved state
				// under "SELECTED_STATION"; the key must match the one the sender writes.
				this@DeliveryFragment.findNavController()
					.currentBackStackEntry
					?.savedStateHandle
					?.getLiveData<String>("SELECTED_STATION")
					?.observe(viewLifecycleOwner) {}
			}

			// Both fine and coarse location are requested together, because the user may grant
			// only the coarse one.
			permissionUtility.requestPermissions(
				arrayOf(
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
				)
			) {}

			binding.dealer.setOnClickListener {}

			viewModel.stations.observe(viewLifecycleOwner) {}

			// The dealer row appears only once a delivery point date text exists; on a fresh view
			// this is checked once, right after setup.
			if (binding.edtDateDeliveryPoint.text.isNotEmpty()) binding.dealer.show()
			else binding.dealer.hide()

		} else {
			// With no address text yet, the addresses are fetched and the dealer and date rows
			// stay hidden until one is chosen.
			if (binding.edtDeliveryAddress.text.isEmpty()) {
				viewModel.getAddresses()
				binding.dealer.hide()
				binding.edtDeliveryDate.hide()
			} else {
				binding.dealer.show()
			}

			// The delivery point field belongs to pickup only, so it is removed from the layout on
			// delivery orders.
			binding.edtDateDeliveryPoint.visibility = View.GONE

			viewModel.addresses.observe(viewLifecycleOwner) {}
			viewModel.address.observe(viewLifecycleOwner) {}
			viewModel.stations.observe(viewLifecycleOwner) {}

			binding.dealer.setOnClickListener {}

			viewModel.workTime.observe(viewLifecycleOwner) {}
		}

	}

	/**
	 * The binding is inflated with the container and attach flag passed in by BaseFragment.
	 */
	override fun createBinding(
		inflater       : LayoutInflater,
		container      : ViewGroup?,
		attachToParent : Boolean,
	): FragmentDeliveryBinding = FragmentDeliveryBinding.inflate(inflater, container, attachToParent)

}
