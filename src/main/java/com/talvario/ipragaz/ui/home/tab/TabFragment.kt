/*
 * The tab host fragment. It wires the bottom navigation to the tab pages' nested nav controller
 * and shows the basket count as a badge. It also runs the agreements dialog and gives the tab
 * pages entry points into the app graph. The view model's LiveData drives the badge and the
 * dialog. The agreement list, the approval trigger and the Show or Declined status each open or
 * close the single dialog held in agreementDialog. Calls that use binding!! need the view to
 * exist, so call them only between onViewCreated and the view's destruction.
 */
package com.talvario.ipragaz.ui.home.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.navigation.directions.HiltTabFragment
import app.navigation.directions.TabNavigationListener
import app.navigation.directions.TabToPrivilegeDetailAction
import app.navigation.directions.TabToProductDetailAction
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.ui.home.homemainpage.agreementsdialog.AgreementDialogFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.openWebUrl
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTabBinding

/**
 * The signed-in (or guest) user's home: the tab pages in their own nav host above the bottom
 * navigation. The pages reach the app's graph (product detail, campaigns, login, ...) through this
 * fragment, which is the graph's destination.
 */
@AndroidEntryPoint
class TabFragment : HiltTabFragment<FragmentTabBinding, TabVM>() {

    /**
     * Scoped to this fragment, so the tab pages that reach it share one TabVM.
     */
    val viewModel: TabVM by viewModels()

    /**
     * Null until the dialog is first shown. The reference is kept so later approval or decline
     * events can dismiss it.
     */
    private var agreementDialog: AgreementDialogFragment? = null

    /**
     * Hands the base class the same instance that this fragment observes.
     */
    override fun getViewModelClass(): TabVM = viewModel

    /**
     * Hands the base class this screen's binding, inflated with the parent and attach flag it
     * passes in.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTabBinding = FragmentTabBinding.inflate(inflater, container, attachToParent)

    /**
     * The controller of the tab pages, not the app's graph.
     */
    private val tabNavController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.tab_nav_host_fragment) as NavHostFragment).navController

    override fun onViewCreated(view: View) {
        val binding = binding!!
        // The listener gets the nested controller, so selecting an item moves between tab pages
        // without leaving this fragment.
        binding.bottomNavigation.setOnItemSelectedListener(TabNavigationListener(this, tabNavController))

        // The basket tab carries the number of products in the basket; an empty basket shows none.
        viewModel.basketProductCountLiveData.observe(viewLifecycleOwner) { count ->
            binding.bottomNavigation.getOrCreateBadge(R.id.navigation_basket).apply {
                // The same badge is reused on each emission. A count of 3 shows 3; a count of 0
                // leaves the number set but hides the badge.
                number = count
                isVisible = count > 0
            }
        }

        viewModel.agreementsLiveData.observe(viewLifecycleOwner) { agreements ->
            showAgreements(agreements)
        }
        // Any emission dismisses the dialog; the emitted value itself is ignored.
        viewModel.approvalTriggerLiveData.observe(viewLifecycleOwner) {
            agreementDialog?.dismiss()
        }
        viewModel.agreementStatusLiveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                // Shows the last loaded list again. If no agreements have arrived yet, nothing
                // opens.
                AgreementStatus.Show -> viewModel.agreementsLiveData.value?.let { showAgreements(it) }
                AgreementStatus.Declined -> agreementDialog?.dismiss()
            }
        }
    }

    /**
     * Opens the agreements dialog, wires its callbacks to the view model and keeps it in
     * agreementDialog.
     */
    private fun showAgreements(agreements: List<app.domain.model.Agreement>) {
        // Both the list and the Show status can call this, so an added dialog is reused instead of
        // opening a second one.
        if (agreementDialog?.isAdded == true) return
        agreementDialog = AgreementDialogFragment().apply {
            // Copied into an ArrayList because the argument is stored with putSerializable, and
            // the incoming List type is not known to be Serializable.
            arguments = android.os.Bundle().apply { putSerializable("AGREEMENT_DIALOG_ARGS", ArrayList(agreements)) }
            // Back and outside taps can't close it, so the user has to approve or decline.
            isCancelable = false
            onApprove = { viewModel.approveAgreements() }
            onDecline = { viewModel.declineAgreements() }
            // The link's first callback argument is ignored, and the page opens through this
            // fragment.
            onClickLink = { _, link -> openWebUrl(link) }
        }
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        agreementDialog?.show(childFragmentManager, "agreements")
    }

    fun openProductDetail(productId: String) {
        // Goes through the app graph, of which this fragment is a destination.
        navigateWithFadeAnimation(TabToProductDetailAction(productId), null)
    }

    /**
     * A product card's basket button on the home pages.
     */
    fun onProductSelected(product: Product) {
        // Adds one unit of the product, with this fragment passed as the caller.
        viewModel.addBasket(product, 1, this)
    }

    // The other names the home tabs call these by.
    fun navigateToProduct(productId: String) = openProductDetail(productId)

    /**
     * Uses only the product's id.
     */
    fun showProductDetail(product: Product) = openProductDetail(product.productId)

    fun openAllProducts() = showAllProducts()

    /**
     * A product's favourite mark on the tabs: set on the product's page.
     */
    fun toggleFavorite(product: Product) = openProductDetail(product.productId)

    /**
     * A guest closed the favourites notice: to the login.
     */
    fun onFavoriteDismissed() = navigateReportLoginFragment()

    /**
     * A guest closed the favourites notice on the product list: to the login.
     */
    fun reloadTab() = navigateReportLoginFragment()

    fun showAllProducts() {
        // Setting the selected item runs the same listener as a tap, so the tab pages move to the
        // product list.
        binding!!.bottomNavigation.selectedItemId = R.id.navigation_products
    }

    fun onBasketButtonClick() {
        // Runs the same listener as tapping the basket tab.
        binding!!.bottomNavigation.selectedItemId = R.id.navigation_basket
    }

    fun openCampaign(id: String, screenType: CampaignsFragment.CampaignScreenType) {
        // Passes the campaign id and screen type on to the app graph action.
        navigateWithFadeAnimation(TabToPrivilegeDetailAction(id, screenType), null)
    }

    /**
     * A guest asked for what only members get (basket, notifications, favourites): to the login.
     */
    fun navigateReportLoginFragment() {
        // findNavController is the app graph, not tabNavController, so the login replaces the
        // whole tab host.
        findNavController().navigate(
            R.id.action_pages_to_loginFragment,
            null,
            NavOptions.Builder()
                .setEnterAnim(2130772020)
                .setExitAnim(2130772021)
                .setPopEnterAnim(2130772019)
                .setPopExitAnim(2130772022)
                .build()
        )
    }
}
