/*
 * Shows the shopping basket. It asks BasketVM for the basket, then draws products, campaigns,
 * coupons, warnings, a come-get-it banner and the confirm bar from the LiveData the view model
 * emits. Item adapter callbacks send quantity changes back through updateProductCount to the view
 * model. Campaign and coupon taps navigate through the parent TabFragment. Campaigns, coupons and
 * the come-get-it flag and text are cached in fields as they arrive, so the confirm action can
 * pack them into a DeliveryModel. The current user type decides whether confirming leads to login
 * or to delivery with a begin-checkout analytics event.
 */
package com.talvario.ipragaz.ui.home.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.FirebaseAnalyticsHolder
import app.hilt.HiltScreenFragment as BaseFragment
import util.isTrue
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.basket.domain.model.DeliveryModel
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.ui.adapter.basket.BasketProductAdapter as BasketItemsAdapter
import com.talvario.ipragaz.ui.adapter.basket.BasketCampaignAdapter as CampaignAdapter
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.ui.home.basket.dialog.BirtDayBottomSheetDialog
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.utility.getNavHostParentFragment
import com.talvario.ipragaz.utility.gone
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.visible
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentBasketBinding
import dialog.DialogContent
import directions.NavHomeGraphDirections
import ui.fragment.RecyclerLayouts.setVerticalLayout
import app.ui.intOrZero
import app.ui.nullToZero
import warnings.WarningCampaignAdapter

/**
 * The base screen fragment ties FragmentBasketBinding to BasketVM. binding is asserted non-null
 * with !! only in onViewCreated and in showData, and showData runs only from an observer bound to
 * viewLifecycleOwner.
 */
class BasketFragment : BaseFragment<FragmentBasketBinding, BasketVM>() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation, and
     * getViewModelClass hands the same instance to the base class.
     */
    val viewModel: BasketVM by viewModels()

    override fun getViewModelClass() = viewModel

    private fun trackScreen(name: String) = logScreenView(name)

    /**
     * One dialog instance is created per fragment and reused, which is why the basket observer
     * checks isAdded before showing it again.
     */
    private val birtDayDialog: BirtDayBottomSheetDialog =
        BirtDayBottomSheetDialog().apply {
            arguments = Bundle()
        }

    /**
     * The first three callbacks ask for a new count of 0, count - 1 and count + 1. Only the
     * increment marks isAddProduct, so for a product with count 3 the calls send 2 or 4. A product
     * with no id sends an empty string.
     */
    private val basketItemsAdapter by lazy {
        BasketItemsAdapter(
            { product, index ->
                updateProductCount(
                          product = product.product?.productId.orEmpty(),
                    count = 0,
                    index = index, basketProduct = product,
                )
            }, { product, index ->
                updateProductCount(
                          product = product.product?.productId.orEmpty(),
                    count =  product.count - 1,
                    index = index, basketProduct = product,
                )
            },
            { product, index ->
                updateProductCount(
                    product = product.product?.productId.orEmpty(),
                    count =  product.count + 1,
                    index = index, basketProduct = product, isAddProduct = true
                )
            }
        ) {
            // Deposit products have no detail page
            if (!it.depozitProduct.isTrue()) {
                getNavHostParentFragment<TabFragment>().openProductDetail(it.productId)
            }
        }
    }

    /**
     * A tap opens the campaigns screen for that campaign id in CAMPAIGNS mode. The second callback
     * does nothing here, while couponAdapter uses it to delete a coupon.
     */
    private val campaignAdapter by lazy {
        CampaignAdapter(
            {
                getNavHostParentFragment<TabFragment>().navigateWithFadeAnimation(
                    NavHomeGraphDirections.tabToCampaignsAction(
                        it.campaignId.toString()
                    ).setScreenType(CampaignsFragment.CampaignScreenType.CAMPAIGNS)
                )
            }, {}
        )
    }
    private val warningCampaignAdapter by lazy {
        WarningCampaignAdapter()
    }

    /**
     * Tapping a coupon navigates exactly like campaignAdapter. The second callback asks the view
     * model to delete the coupon by its id string.
     */
    private val couponAdapter by lazy {
        CampaignAdapter(
            {
                getNavHostParentFragment<TabFragment>().navigateWithFadeAnimation(
                    NavHomeGraphDirections.tabToCampaignsAction(
                        it.campaignId.toString()
                    ).setScreenType(CampaignsFragment.CampaignScreenType.CAMPAIGNS)
                )
            }, { model ->
                viewModel.deleteCoupon(model.couponId.toString())
            })
    }

    /**
     * These hold the latest values from the campaigns, gift campaigns and basket observers. They
     * are read only when a non-guest confirms, and null lists fall back to empty ones there.
     */
    private var campaigns: List<Campaign>? = null
    private var coupons: List<Campaign>? = null
    private var comeGetItText: String? = null
    private var isComeGetIt: Boolean? = false;


    /**
     * The basket is requested before the observers are registered. LiveData hands its latest value
     * to a new observer, so a result that arrives early is still drawn.
     */
    override fun onViewCreated(view: View) {
        val binding = this.binding!!
        trackScreen("Sepetim_Sayfasi")
        viewModel.getBasket()
        // Sends a fixed Adjust event token each time the view is created.
        viewModel.adjustManager.sendAdjustEvent("khl0f0")
        viewModel.basketLiveData.observe(viewLifecycleOwner) { basketModel ->
            val total = basketModel.total
            val threshold = basketModel.threshold
            // The basket total has reached the minimum order amount
            val thresholdVisible =
                total?.amount.nullToZero() >= threshold?.amount.nullToZero()
            // Warnings are submitted and rvWarnings is shown when the list is non-empty. An empty
            // list hides it.
            basketModel.warnings.let { warningList ->
                if (!warningList.isNullOrEmpty()) {
                    binding.rvWarnings.visible()
                    warningCampaignAdapter.submitList(warningList)
                } else {
                    binding.rvWarnings.gone()
                }
            }
            // Shown when the basket emits with the flag set and the dialog is not already added.
            // The dialog stays non-cancelable until birthDateStateLiveData reports true.
            if (basketModel.showBirtDayDialog.isTrue() && !birtDayDialog.isAdded) {
                birtDayDialog.show(parentFragmentManager, "tag")
                birtDayDialog.isCancelable = false
            }

            // The cached flag and text are refreshed on every emission, even when the banner is
            // hidden, so the delivery step always gets the latest values. A null flag counts as
            // false.
            basketModel.comeGetIt.let { isComeGetIt ->
                this.isComeGetIt = isComeGetIt.isTrue()
                this@BasketFragment.comeGetItText = basketModel.comeGetItText.orEmpty()
                if (isComeGetIt.isTrue()) {
                    binding.llComeGetIt.visible()
                    binding.llComeGetIt.setDetail(basketModel.comeGetItText.orEmpty(), this)
                } else {
                    binding.llComeGetIt.gone()

                }
            }

            // Worked example: a total of 80 against a threshold of 100 gives the notice with both
            // the threshold and total texts, while 120 gives the plain message with only the
            // total. Null amounts count as zero, so with both null the message branch is used.
            if (!thresholdVisible) {
                binding.basketView.showNotice(
                    "Sepeti Onayla",
                    threshold?.text.orEmpty(), basketModel.total?.text.orEmpty(), true
                )
            } else {
                binding.basketView.showMessage(
                    "Sepeti Onayla",
                    total?.text.orEmpty(), isShowBadge = true
                )
            }

            // A null or empty product list switches to the empty state and clears the toolbar
            // count. Otherwise the continue listener is set again on each emission before showData
            // draws the list.
            basketModel.products.let { products ->
                if (products.isNullOrEmpty()) {
                    binding.apply {
                        btnContunie.gone()
                        llBottom.gone()
                        llEmpty.visible()
                        llProducts.gone()
                        toolbar.setSmallTitleText("")
                    }
                } else {
                    binding.apply {
                        setOnSafeClickListener(btnContunie) { getNavHostParentFragment<TabFragment>().openNextStep() }
                        btnContunie.visible()
                        llBottom.visible()
                        llEmpty.gone()
                        llProducts.visible()
                        // A null productCount becomes 0, which shows "(0 ürün)" in the toolbar.
                        showData(products, basketModel.productCount.intOrZero())
                    }
                }
            }
        }
        binding.apply {
            btnGotoProducts.setOnClickListener {
                getNavHostParentFragment<TabFragment>().navigateWithFadeAnime(R.id.tabToMainAction)
            }
            setOnSafeClickListener(btnAddCoupon) { getNavHostParentFragment<TabFragment>().navigateToAddCoupon() }

            // The login listener on basketView is replaced on every user emission, so the confirm
            // button follows the latest user type.
            viewModel.userLiveData.observe(viewLifecycleOwner) {
                when (it.userType) {
                    UserType.GUEST -> {
                        // Guests cannot add coupons, and confirming refreshes the user instead of
                        // moving on to delivery.
                        btnAddCoupon.gone()
                        binding.basketView.setOnLoginListener {
                            getNavHostParentFragment<TabFragment>().refreshUser()
                        }
                        // Any earlier messages observer is removed before this one is registered,
                        // so repeated GUEST emissions keep a single observer. An empty message
                        // list gives an empty message text.
                        viewModel.messagesLiveData.removeObservers(viewLifecycleOwner)
                        viewModel.messagesLiveData.observe(viewLifecycleOwner) {
                            showChooseDialog(
                                DialogContent.Choose(
                                    true,
                                    "Uyarı",
                                    it.firstOrNull()?.valueResponse.orEmpty(),
                                    getString(app.common.R.string.strings_login),
                                    getString(app.common.R.string.strings_close),
                                    {
                                        getNavHostParentFragment<TabFragment>().refreshUser()
                                    },
                                    {}
                                )
                            )

                        }
                    }
                    else -> {
                        // For non-guests, confirming navigates to delivery first and then reads
                        // the current basket and gift campaign values for analytics. Missing
                        // values become empty text or empty lists.
                        binding.basketView.setOnLoginListener {
                            viewModel.adjustManager.sendAdjustEvent("aj4opl")
                            getNavHostParentFragment<TabFragment>().navigateWithFadeAnimation(
                                NavHomeGraphDirections.tabToDeliveryAction(
                                    DeliveryModel(
                                        campaigns = campaigns ?: emptyList(),
                                        coupons = coupons ?: emptyList(),
                                        isComeGetIt,
                                        comeGetItText,
                                    )
                                )
                            )
                            with(viewModel) {
                                val total = basketLiveData.value?.total?.text.orEmpty()
                                val coupon = giftCampaignsLiveData.value.orEmpty()
                                val products = basketLiveData.value?.products.orEmpty()
                                uxCamManager.beginCheckout(
                                    type = "Sepeti onayla",
                                    value = total,
                                    coupon = coupon,
                                    products = products
                                )
                                // When lastPrice and price give the same string, price is used;
                                // otherwise lastPrice is. For example, price "10,00₺" with
                                // lastPrice "8,00₺" sends 8.0. If parsing fails, the item keeps
                                // its name, id and quantity but has no PRICE.
                                val itemsBundleArray = products.map {
                                    val price =
                                        if (it.lastPrice.toString() == it.price.toString())
                                            it.price.toString()
                                        else it.lastPrice.toString()
                                    bundleOf(
                                        FirebaseAnalytics.Param.ITEM_NAME to it.product?.productName,
                                        FirebaseAnalytics.Param.ITEM_ID to it.product?.productId,
                                        FirebaseAnalytics.Param.QUANTITY to it.count.toLong(),
                                    ).apply {
                                        // Turns a "1.234,56₺" style price into 1234.56
                                        price.replace("₺", "").replace(".", "")
                                            .replace(",", ".")
                                            .toDoubleOrNull()?.let { price ->
                                                putDouble(FirebaseAnalytics.Param.PRICE, price)
                                            }
                                    }
                                }.toTypedArray()
                                // Built but not attached to the checkout event
                                val couponItems = coupon.map {
                                    bundleOf(
                                        "coupon_id" to it.couponId.orEmpty(),
                                        "coupon_name" to it.campaignTitle,
                                        "coupon_detail" to it.campaignDetail,
                                        "coupon_detail" to it.campaignDetail,
                                    )
                                }.toTypedArray()

                                // The event always carries the label, TRY currency and the items
                                // array. VALUE is added only when the total text parses, so a
                                // total like "abc" leaves it out.
                                FirebaseAnalyticsHolder.getInstance().logEvent(bundleOf().apply {
                                    putString("label", "Sepeti onayla")
                                    putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
                                    total.replace("₺", "").replace(".", "").replace(",", ".")
                                        .toDoubleOrNull()?.let { total ->
                                            putDouble(FirebaseAnalytics.Param.VALUE, total)
                                        }

                                    putParcelableArray(
                                        FirebaseAnalytics.Param.ITEMS,
                                        itemsBundleArray
                                    )

                                }, FirebaseAnalytics.Event.BEGIN_CHECKOUT)
                            }
                        }
                    }
                }
            }
            // Each RecyclerView gets its adapter and a vertical layout. The lazy adapters are
            // created here at the latest, unless a callback touched them earlier.
            toolbar.setShowLeftButton(false)
            rvProducts.adapter = basketItemsAdapter
            rvProducts.setVerticalLayout()
            rvCampaigns.adapter = campaignAdapter
            rvCampaigns.setVerticalLayout()
            rvCoupons.adapter = couponAdapter
            rvCoupons.setVerticalLayout()
            rvWarnings.adapter = warningCampaignAdapter
            rvWarnings.setVerticalLayout()

            // The cached campaigns are updated on every emission. An empty list also hides the
            // card.
            viewModel.campaignsLiveData.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    binding.mcvCampaign.visible()
                    this@BasketFragment.campaigns = it
                    campaignAdapter.submitList(it)
                } else {
                    this@BasketFragment.campaigns = it
                    binding.mcvCampaign.gone()
                }
            }

            // llBottom is also shown or hidden by the products branch of the basket observer, so
            // whichever of the two emits last decides whether it is visible.
            viewModel.loadingExposed.observe(viewLifecycleOwner) { isShowScreen ->
                if (isShowScreen) {
                    binding.cl.visible()
                    binding.llBottom.visible()
                } else {
                    binding.cl.gone()
                    binding.llBottom.gone()
                }
            }

            // Same rule as campaigns: coupons are cached on every emission.
            viewModel.giftCampaignsLiveData.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    binding.mcvCoupon.visible()
                    this@BasketFragment.coupons = it
                    couponAdapter.submitList(it)
                } else {
                    this@BasketFragment.coupons = it
                    binding.mcvCoupon.gone()
                }
            }
            // Only a true value triggers another basket fetch. False emissions are ignored.
            viewModel.basketLoading.observe(viewLifecycleOwner){
                if (it){
                    viewModel.getBasket()
                }
            }

            // The chosen date goes to the view model. The dialog closes only when
            // birthDateStateLiveData emits true, so false or null leaves it open and
            // non-cancelable.
            birtDayDialog.setOnSelectDate {
                viewModel.setBirtDate(it)
            }
            viewModel.birthDateStateLiveData.observe(viewLifecycleOwner) {
                if (it == true) birtDayDialog.dismiss()
            }

        }
    }

    /**
     * Forwards to the view model together with this fragment. isAddProduct defaults to false, so
     * only the increment callback marks the change as an addition.
     */
    private fun updateProductCount(
        product: String,
        count: Int,
        index: Int,
        basketProduct: BasketProduct,
        isAddProduct: Boolean = false,
    ) {
        viewModel.updateProductCount(
            product,
            count,
            index,
            basketProduct,
            this,
            isAddProduct
        )
    }


    /**
     * total is the product count shown in the toolbar, so 3 gives "(3 ürün)". This method only
     * ever makes btnGotoProducts visible. refresh is called right after submitList, on every
     * basket emission with products.
     */
    private fun showData(products: List<BasketProduct>, total: Int) {
        val binding = this.binding!!
        binding.apply {
            llEmpty.gone()
            llBottom.visible()
            if (products.isNotEmpty()) {
                btnGotoProducts.visible()
            }
            toolbar.setSmallTitleText("(${total} ürün)")
            basketItemsAdapter.submitList(products)
            basketItemsAdapter.refresh()
        }
    }

    /**
     * isShow is passed as the attach-to-parent argument of the generated inflate call.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isShow: Boolean,
    ): FragmentBasketBinding = FragmentBasketBinding.inflate(inflater, container, isShow)

}
