/*
 * Shows the special-products home tab. It builds a DynamicViews renderer from the view model's
 * home items and products, then wires its click callbacks to navigation on the enclosing
 * TabFragment, to browser or external-app redirects, and to favorite updates in the view model. It
 * also observes the home order and fills in an order-info panel. For special orders, a call button
 * asks for the phone-call permission and then either dials the order's phone number or shows a
 * warning that leads to the app's system settings. Favorite state is refreshed on every resume.
 */
package com.talvario.ipragaz.ui.home.homemainpage.specialproducts

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import app.hilt.HiltScreenFragment
import base.OrderCancelClickListener
import base.ScrollChangeListener
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers.DynamicViews
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.utility.getTopParentFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.openUrl
import com.talvario.ipragaz.utility.openWebUrl
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.showInfoDialog
import databinding.FragmentSpecialProductsBinding
import dialog.DialogContent
import extensions.orFalse
import app.navigation.directions.TabToCampaignsAction
import ui.fragment.PermissionRequester
import textviews.textParser

class SpecialProductsFragment : HiltScreenFragment<FragmentSpecialProductsBinding, SpecialProductsVM>() {
    /**
     * viewModels() scopes this view model to the fragment, and getViewModelClass hands the same
     * instance to the base class.
     */
    val viewModel: SpecialProductsVM by viewModels()

    override fun getViewModelClass() = viewModel
    /**
     * Assigned at the end of onViewCreated. The call listener reads it only when a button is
     * clicked, which happens after that assignment.
     */
    private lateinit var helper: PermissionRequester

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on first display.
        viewModel.checkProductsFavorite()
    }

    override fun onViewCreated(view: View) {
        // Throws if the binding is null. The code expects the base class to have inflated it
        // before this callback.
        val binding = binding!!
        val items = viewModel.homeItems
        val popularProducts = viewModel.products

        // The navigation callbacks cast getTopParentFragment() to TabFragment. If this fragment
        // sits under a different top parent, those casts throw ClassCastException.
        val dynamicViews = DynamicViews(
            items = items,
            popularProducts = popularProducts,
            fragment = this,
            container = binding.containerDynamicViews
        ).apply {
            onProductClick = {
                (getTopParentFragment() as TabFragment).navigateToProduct(it.productId)
            }

            onProductDetail = {
                (getTopParentFragment() as TabFragment).showProductDetail(it)
            }

            onSeeAllClick = {
                (getTopParentFragment() as TabFragment).showAllProducts()
            }

            onSliderClick = {
                if (!it.urlLink.isNullOrEmpty()) {
                    openWebUrl(url = it.urlLink)
                }
            }

            onPrivilegeClick = {
                (getTopParentFragment() as TabFragment).navigateWithFadeAnimation(
                    TabToCampaignsAction(
                        CampaignsFragment.CampaignScreenType.PRIVILEGE
                    )
                )
            }

            // The brand handler is empty, so brand taps have no effect here.
            onBrandClick = { }
            // Logs the outside-app tap before asking for confirmation. Only the primary button
            // opens the brand's url, and each button logs a redirect with its own button label.
            onOutSideAppClick = {
                viewModel.uxCamManager.logOutsideAppClick()
                showChooseDialog(
                    dialog = DialogContent.ChooseDialog(
                        title = "Yönlendiriliyorsun",
                        message = "${it.brandName} uygulamasına yönlendiriliyorsun. Devam etmek istiyor musun?",
                        primaryButtonText = "Devam Et",
                        secondaryButtonText = getString(R.string.vazgec),
                        isCancelable = true,
                        onPrimaryClick = {
                            openUrl(it.url)
                            viewModel.uxCamManager.logRedirectClick(brandName = it.brandName, buttonName = "Devam Et")
                        },
                        onSecondaryClick = {
                            viewModel.uxCamManager.logRedirectClick(brandName = it.brandName, buttonName = "Vazgeç")
                        }
                    )
                )
            }

            // A null isShowFavorite is passed as false. dismissAction gives the enclosing tab a
            // hook that the view model can call when its favorite flow is dismissed.
            onFavoriteClick = {
                viewModel.updateProductFavorite(
                    dismissAction = {
                        (getTopParentFragment() as TabFragment).onFavoriteDismissed()
                    },
                    code = it.productId,
                    isShowFavorite = it.isShowFavorite.orFalse()
                )
            }

            onRemoveFavoriteClick = {
                viewModel.deleteProductFavorite(productCode = it.productId)
            }
        }

        viewModel.homeOrder.observe(viewLifecycleOwner) {
            // When the order info text is null or empty, nothing is changed, so the panel keeps
            // the visibility set by the layout.
            if (!it.currentOrdersInfo.isNullOrEmpty()) {
                with(binding) {
                    // order info
                    tvOrderReady.text = it.currentOrdersInfo
                    layoutOrderInfo.visibility = View.VISIBLE
                    tvOrderReadyDetail.textParser(text = it.currentOrdersInfoDetails.orEmpty())

                    // call and cancel buttons
                    if (it.isSpecialOrder) {
                        llButton.visibility = View.VISIBLE
                        btnPrimary.setOnClickListener(SpecialProductsCallClickListener(fragment = this@SpecialProductsFragment, order = it))
                        btnSecondary.setOnClickListener(OrderCancelClickListener())
                    }
                }
            }
        }
        // Must be created before the first click on the call button, because the listener reaches
        // this helper through the fragment.
        helper = PermissionRequester(this@SpecialProductsFragment)
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSpecialProductsBinding = FragmentSpecialProductsBinding.inflate(inflater, container, attachToParent)

    /**
     * Captures the order from the observer emission that created it. The number dialed therefore
     * comes from that order, for example currentOrderInfoPhone "5551234" becomes the uri
     * tel:5551234.
     */
    private class SpecialProductsCallClickListener(private val fragment: SpecialProductsFragment, private val order: HomeOrderModel) : View.OnClickListener {
        override fun onClick(v: View) {
            with(fragment) {
                val permission = android.Manifest.permission.CALL_PHONE
                // The request result is not used; the permission state is checked again here
                helper.requestPermission(permission) {
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.CALL_PHONE
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        // ACTION_CALL places the call directly rather than opening the dialer,
                        // which is why this branch runs only after CALL_PHONE is confirmed as
                        // granted.
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:${order.currentOrderInfoPhone}")
                        startActivity(intent)
                    } else {
                        val message = getString(R.string.ozel_urun_sart_bello)
                        val buttonText = getString(R.string.uyari)
                        // Shown when the permission is still missing. Dismissing the warning opens
                        // this app's details page in system settings, where the user can grant it.
                        showInfoDialog(dialog = DialogContent.WarningDialog(
                            title = "Uyarı",
                            message = message,
                            buttonText = buttonText,
                            isCancelable = true,
                            onDismiss = {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    // A package-scheme uri built from the activity's package name
                                    // points the settings screen at this app.
                                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                                    data = uri
                                }
                                startActivity(intent)
                            }
                        ))
                    }
                }
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
