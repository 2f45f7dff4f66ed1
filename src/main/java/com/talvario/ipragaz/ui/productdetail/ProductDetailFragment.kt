/*
 * Shows one product's detail screen. The product code comes from the fragment arguments, and the
 * detail request starts in onCreate, before any view exists. onViewCreated then sets up the lists,
 * watches the product detail and related products LiveData, and binds each emitted product to the
 * views. The same observer logs view-item and select-item analytics. The latest product is kept in
 * selectedProduct for the basket button, while the argument code drives the favorite toggle and
 * the choice of Adjust event. Observers use viewLifecycleOwner, so they stop when the view is
 * destroyed and attach again on the next onViewCreated.
 */
package com.talvario.ipragaz.ui.productdetail

import adapter.SliderAdapter
import adapter.TechnicalAdapter
import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper as F_2
import extensions.orFalse
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.utility.logEvent
import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.ipragaz.ui.adapter.product.ProductAdapter
import com.talvario.ipragaz.ui.home.products.bottomsheetdialog.DepozitBottomSheetDialog
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.utility.loadToImage
import com.google.firebase.analytics.FirebaseAnalytics
import app.hilt.HiltScreenFragment
import app.ui.binding.ProductDetailBinding
import app.ui.PageIndicatorDecoration
import app.ui.ParentIntercept
import kotlinx.coroutines.launch
import layouts.setHorizontalLayout
import layouts.setVerticalLayout
import textview.setFormattedText
import ticket.TicketAdapter

/**
 * Screen fragment built on ProductDetailBinding and ProductVM; getViewModelClass hands the base
 * class the same instance that viewModels creates.
 */
class ProductDetailFragment : HiltScreenFragment<ProductDetailBinding, ProductVM>() {
    val viewModel by viewModels<ProductVM>()

    override fun getViewModelClass() = viewModel
    /**
     * Read lazily from the "productId" argument; null when the argument or the bundle is absent.
     */
    private val productCode by lazy { arguments?.getString("productId") }
    private val thumbnailAdapter by lazy {
        SliderAdapter(onItemClickListener = {})
    }
    private val technicalAdapter by lazy { TechnicalAdapter() }
    private val ticketAdapter by lazy { TicketAdapter() }
    /**
     * Last product delivered by the detail observer; null until the first emission, so basket
     * clicks before then do nothing.
     */
    private var selectedProduct: Product? = null
    /**
     * Adapter for related products: an item click opens this same destination for that item's id,
     * add-to-basket always sends quantity 1, and an add-favorite call gets an onLogin callback
     * that opens the login screen.
     */
    private val productAdapter: ProductAdapter =
        ProductAdapter(onItemClickListener = { data ->
            navigateWithFadeAnimation(
                ProductDetailDirections.actionProductDetailSelf(data.productId),
                null,
            )
        }, onAddBasketClickListener = { item ->
            viewModel.addBasket(data = item, quantity = 1, context = this@ProductDetailFragment)
        }, onAddFavoriteClickListener = { item ->
            viewModel.updateProductFavorite(
                onLogin = {
                    // Opens the login screen
                    findNavController().navigate(
                        R.id.action_pages_to_loginFragment,
                        Bundle(),
                        NavOptions.Builder()
                            .setPopUpTo(2131362546, true)
                            .setEnterAnim(2130772020)
                            .setExitAnim(2130772021)
                            .setPopEnterAnim(2130772019)
                            .setPopExitAnim(2130772022)
                            .build(),
                    )
                },
                code = item.productId,
                isInclude = item.isShowFavorite.orFalse(),
            )
        }, onRemoveFavoriteClickListener = { item ->
            viewModel.deleteProductFavorite(productCode = item.productId)
        })


    /**
     * A missing argument still triggers a request, with an empty code, so the observers set up
     * later always get a detail call to wait on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getProductDetail(productCode ?: "")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ProductDetailBinding = ProductDetailBinding.inflate(inflater, container, attachToParent)

    /**
     * binding!! relies on the base class having inflated the binding before this call; the lists
     * are configured before the observers so the first emission can be submitted at once.
     */
    override fun onViewCreated(view: View) = binding!!.run {
        // The snap helper makes a horizontal swipe settle on one image at a time; the page
        // indicator gets the same dark_gray color for both of its color arguments.
        rvThumbnails.apply {
            setHorizontalLayout()
            F_2().attachToRecyclerView(this)
            adapter = thumbnailAdapter
        }.addItemDecoration(
            PageIndicatorDecoration(
                ContextCompat.getColor(requireContext(), R.color.dark_gray),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_gray,
                ),
            ),
        )
        // Tickets and related products scroll horizontally, while technical specs stack
        // vertically.
        rvTicket.adapter = ticketAdapter
        rvTicket.setHorizontalLayout()
        rvProducts.setHorizontalLayout()
        rvProducts.adapter = productAdapter
        rvProducts.isNestedScrollingEnabled = true
        rvProducts.addOnItemTouchListener(
            ParentIntercept(),
        )
        rvTechnicalProducts.setAdapter(technicalAdapter)
        rvTechnicalProducts.setVerticalLayout()
        setupToolbarBackButton()
        // A differing, non-empty recommended price is tracked instead of the real one: real "100"
        // and recommended "120" track "120"; equal prices or a null or empty recommended price
        // track the real price.
        viewModel.productDetailObservable.observe(viewLifecycleOwner) { product ->
            product.realPrice.toString().apply {
                when {
                    this != product.recommendedPrice.toString() && !product.recommendedPrice.isNullOrEmpty() -> viewModel.trackViewItem(
                        product.recommendedPrice,
                        product,
                    )

                    else -> viewModel.trackViewItem(
                        product.realPrice,
                        product,
                    )
                }
            }
            bundleOf(
                FirebaseAnalytics.Param.ITEM_NAME to product.productName,
                FirebaseAnalytics.Param.ITEM_ID to product.productId,
            ).apply {
                product.realPrice.replace("\u20BA", "").replace(",", ".").toDoubleOrNull()?.let {
                    putDouble(FirebaseAnalytics.Param.PRICE, it)
                }
                // The outer event bundle carries list id and name and wraps the item bundle as a
                // one-element ITEMS array.
                val bundle = bundleOf(
                    "label" to "Ürünler",
                    FirebaseAnalytics.Param.ITEM_LIST_ID to "product_detail",
                    FirebaseAnalytics.Param.ITEM_LIST_NAME to "pdd_2",
                )
                bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(this))
                FirebaseAnalyticsHolder.firstInstance().logEvent(
                    bundle,
                    FirebaseAnalytics.Event.SELECT_ITEM,
                )
            }
            // Prefers the shipping message when shipping is due and falls back to the service fee
            // message; null when both are empty, and the text view then shows nothing.
            val messageBase = product.shippingCostMessage.orEmpty().takeIf { product.shippingCostShouldAdd == true && it.isNotEmpty() }
                ?: product.serviceFeeMessage.orEmpty().takeIf { it.isNotEmpty() }
            // Deposit price from the related deposit product, or empty when there is none.
            val depozit = product.depozitProductRelation?.realPrice ?: ""
            DepozitBottomSheetDialog.newInstance(depozit)
            // Stored for the basket button handler.
            selectedProduct = product
            tvProductName.text = product.productName
            tvProductDescription.setFormattedText(product.productDescription.orEmpty())
            tvEpdk.text = product.epdk
            tvWarning.text = product.warnings
            // This branch shows a message only when one of the two fees applies: with shipping
            // due, a non-empty shipping message wins; with only the service fee due, the service
            // fee message is used.
            if (product.shippingCostShouldAdd == true || product.serviceFeeShouldAdd == true) {
                tvCostMessage.text = messageBase
            } else {
                tvCostMessage.visibility = View.GONE
            }
            ticketAdapter.submitList(product.productTickets.orEmpty())
            thumbnailAdapter.submitList(product.productImages)
            product.productIconPath.orEmpty().loadToImage(ivIcon)
            // The technical section is hidden when the spec list is null or empty.
            if (product.productTechnicalSpecsList?.isNotEmpty() == true) {
                technicalAdapter.submitList(product.productTechnicalSpecsList.orEmpty())
            } else {
                clTechnical.visibility = View.GONE
            }
            // Mirrors the stored favorite flag, with null shown as unchecked.
            toggleFavorite.isChecked = product.isFavorite.orFalse()
            tvBasket.bindPrices(
                title = getString(R.string.basket_product_detail_title),
                realPrice = product.realPrice,
                recommendedPrice = product.recommendedPrice.orEmpty(),
            )
            // Null and empty warnings both hide the warning block.
            if (product.warnings.orEmpty().isEmpty()) {
                clWarning.visibility = View.GONE
            }
            // The pick-up row is shown only for a true flag, and its description defaults to
            // empty.
            if (product.isPickUpOrder == true) {
                llComeGetIt.visibility = View.VISIBLE
                llComeGetIt.bindDescription(product.isPickUpOrderDescription.orEmpty(), this@ProductDetailFragment)
            }
        }
        // The related-products section becomes visible as soon as any list arrives, even an empty
        // one.
        viewModel.relatedProductsObservable.observe(viewLifecycleOwner) { products ->
            clProducts.visibility = View.VISIBLE
            productAdapter.submitList(products)
        }
        // Uses the product held from the last detail emission and always adds quantity 1.
        tvBasket.setOnAddClickListener {
            selectedProduct?.let { viewModel.addBasket(it, 1, this@ProductDetailFragment) }
        }
        // A CompoundButton flips isChecked before the click listener runs, so checked means add to
        // favorites and unchecked means remove; both paths use the argument code, not
        // selectedProduct's id.
        toggleFavorite.setOnClickListener {
            if (toggleFavorite.isChecked) {
                viewModel.updateProductFavorite(
                    onLogin = {
                        // Opens the login screen
                        findNavController().navigate(
                            R.id.action_pages_to_loginFragment,
                            Bundle(),
                            NavOptions.Builder()
                                .setPopUpTo(2131362546, true)
                                .setEnterAnim(2130772019)
                                .setExitAnim(2130772022)
                                .setPopEnterAnim(2130772020)
                                .setPopExitAnim(2130772021)
                                .build(),
                        )
                    },
                    code = productCode.orEmpty(),
                    isInclude = selectedProduct?.isShowFavorite.orFalse(),
                )
            } else {
                viewModel.deleteProductFavorite(productCode = productCode.orEmpty())
            }
        }
        // flowWithLifecycle collects tab changes only while the view lifecycle is at least
        // STARTED; the screen name depends on the tab, and any other tab logs no screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userTabManager.tabFlow.flowWithLifecycle(lifecycle).collect { tab ->
                when (tab) {
                    TabType.AT_HOME -> {
                        trackScreen("Urun_Detay_Sayfasi")
                    }

                    TabType.SPECIAL_PRODUCTS -> {
                        trackScreen("Ozel_Urunler_Urun_Detay_Sayfasi")
                    }

                    else -> {
                    }
                }
            }
        }
        // Sent on every view creation, including when returning to this screen.
        with(AdjustEvent("1avqj6")) {
            Adjust.trackEvent(this)
        }
        // Each listed product code maps to its own event token; any other code, including an empty
        // one, takes the else branch.
        val event = when (productCode.orEmpty()) {
            "IPR2GVYRL" -> AdjustEvent("3bqf8r")
            "IPR2DCYRL" -> AdjustEvent("m20l48")
            "IPR8MMDTR" -> AdjustEvent("m3sr54")
            "IPR10MMDTR" -> AdjustEvent("vg5arh")
            "IPR8MMHRTM" -> AdjustEvent("rwhcim")
            "IPR10MMHRTM" -> AdjustEvent("x27za6")
            "IPR12UYRL" -> AdjustEvent("7pmewx")
            "IPR12SYRL" -> AdjustEvent("8eli3b")
            else -> AdjustEvent("")
        }

        // The selected event is always sent, whichever branch produced it.
        Adjust.trackEvent(event)
    }
}
