/*
 * Builds the at-home page of the home tab. It asks the view model for home order data and shows
 * either a panel for current orders or a panel for reordering and the last completed order. It
 * also passes home items and products to DynamicViews, whose click callbacks mostly hand
 * navigation to the enclosing TabFragment. onViewCreated sets up the calls in a fixed order: it
 * loads the order data, observes it, creates the PermissionRequester, wires the dynamic views and
 * then starts product-list logging. The hasTrackedView flag is shared between the products
 * observer and onDestroyView, so the list view is logged at most once per view instance.
 */
package com.talvario.ipragaz.ui.home.homemainpage.athome

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers.DynamicViews
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.ui.home.tab.TabFragmentDirections
import com.talvario.ipragaz.utility.getTopParentFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.openUrl
import com.talvario.ipragaz.utility.openWebUrl
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.showInfoDialog
import app.ui.binding.AtHomeBinding
import dialog.DialogContent
import extensions.setSafeText
import ui.fragment.PermissionRequester

class AtHomeFragment : HiltScreenFragment<AtHomeBinding, AtHomeVM>() {
    /**
     * Scoped to this fragment through viewModels(), so it survives view recreation while the
     * fragment stays alive.
     */
    val viewModel: AtHomeVM by viewModels()

    override fun getViewModelClass() = viewModel

    private lateinit var permissionRequester: PermissionRequester

    /**
     * Set once the first non-empty product list has been logged, which stops later emissions of
     * the same LiveData from logging again.
     */
    private var hasTrackedView = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): AtHomeBinding = AtHomeBinding.inflate(inflater, container, attachToParent)

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset here so that a recreated view, whose new observer may receive the products again,
        // logs the product list view once more.
        hasTrackedView = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once in onViewCreated, so favorite state is checked
        // again each time the fragment comes back to the foreground.
        viewModel.checkProductsFavorite()
    }

    override fun onViewCreated(view: View) {
        val binding = binding!!
        homeOrder()

        observeOrderInfo()

        // Must exist before permissionCallPhone runs, because the lateinit field throws if it is
        // read uninitialized. The call button is only wired later, from an order observer.
        permissionRequester = PermissionRequester(this)

        initDynamicViews()

        binding.nsv.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int -> }

        // Logging needs both a non-null, non-empty list and an untracked view. An empty first
        // emission is skipped and does not use up the one logging slot.
        viewModel.products.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty() && !hasTrackedView) {
                viewModel.uxCamManager.logProductListView(list)
                hasTrackedView = true
            }
        }
    }

    private fun initDynamicViews() {
        // DynamicViews renders the home items and products into llRoot. The callbacks below are
        // the only link from those generated views back to this fragment.
        DynamicViews(viewModel.homeItems, viewModel.products, this, binding!!.llRoot).apply {
            onClickProduct = {
                getTopParentFragment<TabFragment>().openProductDetail(it.productId)
            }
            onClickAddBasket = {
                getTopParentFragment<TabFragment>().onProductSelected(it)
            }
            onClickShowAllProducts = {
                getTopParentFragment<TabFragment>().showAllProducts()
            }
            // A slider item opens a page only when urlLink is neither null nor empty. Otherwise
            // the click is ignored.
            onClickSliderItem = { sliderModel ->
                sliderModel.urlLink
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { openWebUrl(it) }
            }
            onClickShowAllBrands = {
                getTopParentFragment<TabFragment>().navigateWithFadeAnimation(
                    TabFragmentDirections.tabToCampaigns(
                        CampaignsFragment.CampaignScreenType.PRIVILEGE
                    ),
                    null
                )
            }
            onClickBrand = { brand ->
                getTopParentFragment<TabFragment>().openCampaign(
                    brand.brandId,
                    CampaignsFragment.CampaignScreenType.PRIVILEGE
                )
            }
            // Sends the product's current isShowFavorite flag, or false when it is null. On
            // success the top TabFragment is told to navigateReportLoginFragment.
            onClickFavorite = { product ->
                val fragment = this@AtHomeFragment
                val viewModel = fragment.viewModel

                val orderListCallback = {
                    fragment.getTopParentFragment<TabFragment>().navigateReportLoginFragment()
                    Unit
                }

                viewModel.updateProductFavorite(
                    onSuccess = orderListCallback,
                    productId = product.productId,
                    addFavorite = product.isShowFavorite ?: false
                )
            }
            onClickDeleteFavorite = { product ->
                val fragment = this@AtHomeFragment
                val viewModel = fragment.viewModel

                viewModel.deleteProductFavorite(
                    productCode = product.productId
                )
            }
            // The click is logged before the confirmation dialog appears. Continuing opens appLink
            // and logs that choice. The other button only logs and opens nothing.
            onClickGetOrderOutSideApp = {
                viewModel.uxCamManager.logLifeWaterClick()
                showChooseDialog(
                    DialogContent.Choose(
                        true,
                        "Yönlendiriliyorsun",
                        "${it.title} uygulamasına yönlendiriliyorsun. Devam etmek istiyor musun?",
                        "Devam Et",
                        getString(R.string.close_label),
                        {
                            openUrl(it.appLink)
                            viewModel.uxCamManager.logRedirectClick(it.title, "Devam Et")
                        },
                        {
                            viewModel.uxCamManager.logRedirectClick(it.title, "Vazgeç")
                        }
                    )
                )
            }
        }
    }

    private fun observeOrderInfo() {
        val binding = binding!!
        viewModel.homeOrder.observe(viewLifecycleOwner) { model ->
            val currentOrderInfo = model.currentOrdersInfo
            // Current orders win. With currentOrdersInfo "x", only the order-ready panel is set up
            // and the reorder branch is skipped. With null or "", the else branch runs.
            if (currentOrderInfo.orEmpty().isNotEmpty()) {
                setUpOrderReadyView(model)
            } else {
                val reorderOrderDetail = model.reorderOrderDetail.orEmpty()
                // Example: if lastCompletedOrderInfo is null and reorderOrderDetail is "abc", the
                // reorder frame is shown and the last-completed row stays hidden. If both are
                // empty, neither panel is touched.
                if (!model.lastCompletedOrderInfo.isNullOrEmpty() || reorderOrderDetail.isNotEmpty()) {
                    binding.apply {
                        // These taps only hide the related panel for the current view. The data
                        // behind it is not changed.
                        tvOrderAgain.setOnClickListener { flAgainShow.visibility = View.GONE }
                        tvTagDeliverySure.setOnClickListener { llLastCompletedOrderInfo.visibility = View.GONE }
                        llLastCompletedOrderInfo.visibility =
                            if (model.lastCompletedOrderInfo.isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        tvDelayValue.text = model.lastCompletedOrderInfo
                        tvReOrderTitle.text = model.reorderTitle
                        tvReOrderDetailTitle.text = model.reorderOrderDetail
                        tvBrandTitle.text = model.deliveryName

                        flAgainShow.visibility = View.VISIBLE

                        ivBrand.setOnClickListener {
                            viewModel.uxCamManager.logRenewOrderClick(
                                campaignName = model.reorderOrderDetail.orEmpty()
                            )
                            // A null reorder code is passed as "". The basket opens only when the
                            // result callback receives true.
                            viewModel.addReorder(model.reorderOrderCode.orEmpty())
                            // Each tap adds an observer, so earlier ones are removed first.
                            // Otherwise repeated taps would stack observers and open the basket
                            // several times for one result.
                            viewModel.reorderDone.removeObservers(viewLifecycleOwner)
                            viewModel.reorderDone.observe(viewLifecycleOwner, isSuccess())
                        }
                    }
                }
            }
        }
    }

    private fun setUpOrderReadyView(model: HomeOrderModel) {
        binding!!.apply {
            // This assignment uses the raw value. The detail text below goes through setSafeText
            // with a non-null fallback.
            tvCurrentOrdersInfo.text = model.currentOrdersInfo
            llCallOrder.visibility = View.VISIBLE
            llCallOrder.setOnSafeClickListener {
                val fragment = getTopParentFragment<TabFragment>()
                // Opens the orders screen with the fade enter/exit animations
                fragment.findNavController().navigate(
                    TabFragmentDirections.tabToOrders(),
                    NavOptions.Builder()
                        .setEnterAnim(2130772019)
                        .setExitAnim(2130772022)
                        .setPopEnterAnim(2130772020)
                        .setPopExitAnim(2130772021)
                        .build()
                )
            }

            tvOrderReadyDetail.setSafeText(model.currentOrdersInfoDetails.orEmpty())

            // The call and pickup buttons are made visible only for special orders. For other
            // orders llButton keeps whatever visibility it already had.
            if (model.isSpecialOrder) {
                llButton.visibility = View.VISIBLE
                tvCallOrder.setOnClickListener { permissionCallPhone(model) }
                btnComeGetIt.setOnSafeClickListener {
                    // With a null dealer code the pickup tap does nothing. Otherwise the map opens
                    // for that dealer.
                    model.currentOrderDealerCode?.let { dealerCode ->
                        getTopParentFragment<TabFragment>().navigateWithFadeAnimation(
                            TabFragmentDirections.tabToMap(dealerCode),
                            null
                        )
                    }
                }
            }
        }
    }

    private fun homeOrder() {
        viewModel.homeOrder()
    }

    private fun permissionCallPhone(model: HomeOrderModel) {
        // The callback checks the granted state itself instead of relying on the request's result,
        // then either places the call or explains why it cannot.
        permissionRequester.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE)) {
            val fragment = this@AtHomeFragment
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${model.currentOrderInfoPhone}")
                fragment.startActivity(intent)
            } else {
                fragment.showInfoDialog(
                    DialogContent.Info(
                        true,
                        "Uyarı",
                        fragment.getString(R.string.phone_permission),
                        fragment.getString(R.string.settings)
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // Builds a package URI for this app, so the settings screen opens on this
                        // app's details page, where the user can grant the phone permission by
                        // hand.
                        intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                        fragment.startActivity(intent)
                    }
                )
            }
        }
    }

    /**
     * Builds a new observer for each reorder attempt. Only an explicit true opens the basket. Null
     * and false are ignored.
     */
    private fun isSuccess(): (Boolean?) -> Unit = { isSuccess ->
        if (isSuccess == true) {
            getTopParentFragment<TabFragment>().onBasketButtonClick()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
