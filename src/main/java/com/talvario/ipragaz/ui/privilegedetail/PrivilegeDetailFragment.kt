/*
 * Shows the detail screen for a campaign or a privilege, picked by a serializable "screenType"
 * argument and an id from the navigation arguments. The screen type decides which view model
 * loader runs and which toolbar title and screen event are used. The campaign observer then fills
 * the shared layout and changes button labels, visibility and click targets for each campaign
 * type. Some clicks call the view model again: the condition observer answers with HTML for a web
 * view, and the promo code observer opens a discount bottom sheet and logs analytics.
 */
package com.talvario.ipragaz.ui.privilegedetail

import ticket.TicketAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talvario.ipragaz.R
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.base.ui.BaseFragment.Companion.logScreenView as trackScreen
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignType
import com.talvario.ipragaz.features.stations.domain.model.Stations
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.ui.dialog.discountcode.DiscountBottomSheetDialog
import com.talvario.ipragaz.ui.dialog.discountcode.model.DiscountDialog
import com.talvario.ipragaz.ui.home.products.model.ProductScreenType
import com.talvario.ipragaz.ui.stations.stationlist.StationScreenType
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.openUrl
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.gson.Gson
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPrivilegeDetailBinding
import navargs.HowToUseArgs
import navargs.PrivilegeDetailFragmentArgs
import navargs.ProductListArgs
import navargs.StationListArgs
import navargs.WebViewArgs
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import com.talvario.ipragaz.utility.setHtml
import com.talvario.ipragaz.utility.setTextColorRes
import app.analytics.FirebaseAnalyticsHolder
import java.io.Serializable

/**
 * Hilt injects the fragment, and the base class gets its binding through inflateBinding and its
 * view model through getViewModelClass.
 */
@AndroidEntryPoint
class PrivilegeDetailFragment :
    HiltScreenFragment<FragmentPrivilegeDetailBinding, PrivilegeDetailVM>() {

    /**
     * viewModels() scopes the view model to this fragment, so the campaign, condition and promo
     * code data survive view recreation within the same fragment instance.
     */
    val viewModel: PrivilegeDetailVM by viewModels()

    /**
     * Returns the view model instance itself, not a Class object, despite the method's name.
     */
    override fun getViewModelClass() = viewModel

    private val navArgs: PrivilegeDetailFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are only read on first use in onViewCreated, after the
     * arguments bundle is attached.
     */
    private val idArg: String by lazy { navArgs.id }
    /**
     * One adapter per fragment instance; each campaign emission only submits a new list to it.
     */
    private val ticketAdapter: TicketAdapter by lazy {
        TicketAdapter()
    }
    /**
     * Read from the raw arguments bundle under the "screenType" key instead of the generated args.
     * Any value other than the two CampaignScreenType constants, including null, loads nothing.
     */
    private val screenTypeArg: Serializable? by lazy { arguments?.getSerializable("screenType") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class's binding must be non-null once super.onViewCreated has returned, or the
        // !! throws here.
        val binding = binding!!
        setupToolbarBackButton()

        // Only the load call, title and tracked screen name differ by screen type. The observers
        // below are registered in every case, so both loaders are expected to feed the same
        // campaign data.
        when (screenTypeArg) {
            CampaignsFragment.CampaignScreenType.CAMPAIGNS -> {
                viewModel.getCampaign(idArg)
                binding.toolbar.setTitleText("Kampanya Detayı")
                trackScreen("Kampanya_Detayi_Sayfasi")
            }

            CampaignsFragment.CampaignScreenType.PRIVILEGE -> {
                trackScreen("Ayricaliklar_Detay_Sayfasi")
                viewModel.getPrivilegeDetail(idArg)
                binding.toolbar.setTitleText("Ayrıcalık Detayı")
            }

            else -> {}
        }
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed. Every
        // emission runs the whole setup again and replaces all click listeners.
        viewModel.campaign.observe(viewLifecycleOwner) { campaignModel ->
            with(binding) {
                // A null slider leaves the image component as it is.
                campaignModel.slider?.let {
                    component.setContent(it, false, ImageView.ScaleType.CENTER_CROP)
                }
                textViewDate.text = campaignModel.endDate
                textViewTitle.text = campaignModel.title
                tvDescription.setHtml(campaignModel.longDescription)
                // For joined campaigns this text is replaced by the join status block at the end
                // of this observer.
                textViewJoined.text = campaignModel.pointEndDate
                // With no tickets the list is not touched, so its visibility stays as the layout
                // defines it.
                if (campaignModel.tickets.isNotEmpty()) {
                    rvTickets.visibility = View.VISIBLE
                    ticketAdapter.submitList(campaignModel.tickets)
                    rvTickets.adapter = ticketAdapter
                    rvTickets.setHorizontalLayout()
                }
                // The click only asks the view model for the conditions. The answer arrives
                // through the condition observer at the end of onViewCreated, which opens the web
                // view.
                if (!campaignModel.campaignConditionsCode.isNullOrEmpty()) {
                    tvCampaignArrow.setOnSafeClickListener {
                        viewModel.getCampaignCondition(
                            campaignModel.campaignConditionsCode
                        )
                    }
                } else {
                    tvCampaignArrow.visibility = View.GONE
                }
                // Types not listed fall through to the else branch, so the buttons keep the labels
                // and visibility of the layout or of an earlier emission.
                when (campaignModel.campaignType) {
                    CampaignType.DISCOUNT_CAMPAIGN -> {

                        btnSecondary.visibility = View.GONE
                        tvHowCanIUse.visibility = View.GONE
                        tvHowCanIUse.text = "Nasıl Faydalanırım?"
                        if (campaignModel.products.isNotEmpty()) {
                            btnPrimary.text = "Kampanyalı Ürünler"
                            btnPrimary.setOnSafeClickListener {
                                navigateWithFadeAnimation(
                                    ProductListArgs().setScreenType(
                                        ProductScreenType.CampaignProducts(
                                            campaignModel.products
                                        )
                                    ),
                                    null
                                )
                            }
                        } else {
                            btnPrimary.visibility = View.GONE
                            // Inside with(binding), this refers to the binding, so this hides the
                            // layout view exposed as `view` and not the fragment's root view.
                            this.view.visibility = View.GONE
                        }
                        // The if has no braces, so it only controls the visibility line. The
                        // listener below is set in both cases, and a missing howToTakeCode is sent
                        // on as an empty string.
                        if (campaignModel.howToTakeCode.isNullOrEmpty().not())
                            tvHowCanIUse.visibility = View.VISIBLE
                        tvHowCanIUse.setOnSafeClickListener {
                            navigateWithFadeAnimation(
                                HowToUseArgs(
                                    (campaignModel.howToTakeCode
                                        ?: "")
                                ),
                                null
                            )
                        }
                    }

                    // This branch sets the primary button listener twice, and the later one
                    // replaces the earlier one.
                    CampaignType.GO_CAMPAIGN -> {
                        tvHowCanIUse.text = "Geçerli Olduğu İstasyonlar"
                        tvHowCanIUse.visibility = View.VISIBLE
                        btnSecondary.visibility = View.VISIBLE
                        btnPrimary.text = "Kampanyalı Ürünler"
                        btnSecondary.text = "GO'ya Git"
                        // The condition covers only the next line. tvHowCanBenefit is shown only
                        // when howToTakeCode is set, and its listener is attached either way.
                        if (campaignModel.howToTakeCode.isNullOrEmpty().not())
                            tvHowCanBenefit.visibility = View.VISIBLE
                        tvHowCanIUse.setOnSafeClickListener {
                            // Stores the campaign's stations in the view model before the station
                            // list opens. The same list also goes into the navigation arguments,
                            // wrapped in Stations.
                            viewModel.setStations(campaignModel)
                            val stations = Stations(campaignModel.stations)
                            navigateWithFadeAnimation(
                                StationListArgs()
                                    .setScreenType(StationScreenType.CAMPAIGNS.type)
                                    .setStations(stations),
                                null
                            )
                        }
                        btnPrimary.setOnSafeClickListener {
                            navigateWithFadeAnimation(
                                ProductListArgs().setScreenType(
                                    ProductScreenType.CampaignProducts(campaignModel.products)
                                ),
                                null
                            )
                        }
                        btnSecondary.setOnSafeClickListener {
                            if (campaignModel.goUrl.isNullOrEmpty().not()) {
                                // With a null or empty goUrl the click does nothing.
                                openUrl(campaignModel.goUrl)
                            }
                        }
                        tvHowCanBenefit.setOnSafeClickListener {
                            navigateWithFadeAnimation(
                                HowToUseArgs(
                                    campaignModel.howToTakeCode ?: ""
                                ),
                                null
                            )
                        }
                        // Replaces the primary button listener set above
                        btnPrimary.setOnSafeClickListener {
                            navigateWithFadeAnimation(
                                ProductListArgs().setScreenType(
                                    ProductScreenType.CampaignProducts(campaignModel.products)
                                ),
                                null
                            )
                        }
                        // Overrides the VISIBLE set at the top of this branch. For example, an
                        // empty station list hides the stations link even though its text and
                        // listener were set.
                        if (campaignModel.stations.isEmpty()) {
                            tvHowCanIUse.visibility = View.GONE
                        }
                    }

                    CampaignType.OTOGAZ_CAMPAIGN -> {
                        tvHowCanIUse.text = "Nasıl Faydalanırım?"
                        if (campaignModel.howToTakeCode.isNullOrEmpty().not())
                            tvHowCanIUse.visibility = View.VISIBLE
                        btnSecondary.visibility = View.VISIBLE
                        btnSecondary.text = "Geçerli Olduğu İstasyonlar"
                        btnPrimary.text = "Puanlarımı Kullan"
                        tvHowCanIUse.setOnSafeClickListener {
                            navigateWithFadeAnimation(
                                HowToUseArgs(
                                    campaignModel.howToTakeCode ?: ""
                                ),
                                null
                            )
                        }
                        // Unlike the other branches, this one navigates with findNavController
                        // directly. It passes an empty Bundle, so the destination gets no
                        // howToTakeCode, and uses explicit NavOptions instead of
                        // navigateWithFadeAnimation.
                        btnPrimary.setOnSafeClickListener {
                            val bundle = Bundle()
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(2130772020)
                                .setExitAnim(2130772021)
                                .setPopEnterAnim(2130772019)
                                .setPopExitAnim(2130772022)
                                .build()
                            findNavController(
                            ).navigate(R.id.action_global_how_to_use, bundle, navOptions)
                        }
                        btnSecondary.setOnSafeClickListener {
                            viewModel.setStations(campaignModel)
                            val stations = Stations(campaignModel.stations)
                            navigateWithFadeAnimation(
                                StationListArgs()
                                    .setScreenType(StationScreenType.CAMPAIGNS.type)
                                    .setStations(stations),
                                null
                            )
                        }
                        // Hides the stations button shown earlier in this branch when the campaign
                        // has no stations.
                        if (campaignModel.stations.isEmpty()) {
                            btnSecondary.visibility = View.GONE
                        }
                    }

                    CampaignType.PRIVILEGES_CAMPAIGN -> {
                        btnSecondary.visibility = View.GONE
                        // A null or empty buttonName falls back to the fixed label below.
                        if (campaignModel.buttonName.isNullOrEmpty()
                                .not()
                        ) {
                            btnPrimary.text = campaignModel.buttonName
                        } else {
                            btnPrimary.text = "İndirim Kodu Al"
                        }
                        tvHowCanIUse.visibility = View.GONE
                        btnPrimary.setOnSafeClickListener {
                            // The request and the observer registration both happen inside the
                            // click. The dialog opens when promoCode emits, not when the click
                            // returns.
                            viewModel.getPromoCode(campaignModel.campaignId)
                            viewModel.promoCode.observe(viewLifecycleOwner) { promoCode ->
                                val params = HashMap<String, Any>()
                                params["label"] = "Ayrıcalık detay "
                                // The whole promo code object is turned into a JSON string for the
                                // UXCam event, while the Firebase bundle below gets only single
                                // fields, each with null replaced by an empty string.
                                params["action"] = Gson().toJson(promoCode)
                                UXCam.logEvent("indirim_kodu_al", params)
                                val analytics = FirebaseAnalyticsHolder.getInstance()
                                val analyticsBundle = Bundle()
                                analyticsBundle.putString("label", "Ayrıcalık detay")
                                analyticsBundle.putString("promoCode", promoCode.promoCode ?: "")
                                analyticsBundle.putString("title", promoCode.title ?: "")
                                analytics.logEvent("indirim_kodu_al", analyticsBundle)
                                // Nulls in the text fields become empty strings, and hyperlinkUrl
                                // is passed on unchanged.
                                val discountDialog = DiscountDialog(
                                    true,
                                    promoCode.title ?: "",
                                    promoCode.message ?: "",
                                    promoCode.promoCode ?: "",
                                    promoCode.endDate ?: "",
                                    promoCode.hyperlinkUrl
                                )
                                val dialog = DiscountBottomSheetDialog.newInstance(discountDialog)
                                dialog.isCancelable = true
                                // Shown through childFragmentManager, so the sheet belongs to this
                                // fragment.
                                dialog.show(childFragmentManager, "tag")
                            }
                        }
                    }

                    else -> {}
                }
                with(binding) {
                    // Join status: not joined keeps the point end date, joined shows the join label
                    textViewJoined.text = when (campaignModel.isJoined) {
                        false -> {
                            textViewJoined.setTextColorRes(R.color.green)
                            // The first argument is the left drawable. Passing DEFAULT_VALUE (0)
                            // for top, right and bottom means no drawable on those sides.
                            textViewJoined.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.joined_cross,
                                DEFAULT_VALUE,
                                DEFAULT_VALUE,
                                DEFAULT_VALUE
                            )
                            campaignModel.pointEndDate
                        }

                        true -> {
                            textViewJoined.setTextColorRes(R.color.gray_999999)
                            textViewJoined.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.joined_tick,
                                DEFAULT_VALUE,
                                DEFAULT_VALUE,
                                DEFAULT_VALUE
                            )
                            getString(R.string.join)
                        }

                        null -> ""
                    }
                }
            }
        }
        // Each condition emission navigates to a web view that renders the HTML string under a
        // fixed title, so it fires only after tvCampaignArrow asks for the conditions.
        viewModel.condition.observe(viewLifecycleOwner) { condition ->
            val htmlContent =
                WebViewModel.LoadWebViewWithHtml("Kampanya Koşulları", condition)
            navigateWithFadeAnimation(WebViewArgs(htmlContent), null)
        }
    }

    /**
     * The base class calls this to create the binding and passes attachToParent through to the
     * generated inflate method.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPrivilegeDetailBinding =
        FragmentPrivilegeDetailBinding.inflate(inflater, container, attachToParent)

    companion object {
        // Zero passed as a drawable resource id, which setCompoundDrawablesWithIntrinsicBounds
        // treats as no drawable.
        const val DEFAULT_VALUE = 0
    }
}
