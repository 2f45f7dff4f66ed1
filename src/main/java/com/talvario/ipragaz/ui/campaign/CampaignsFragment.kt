/*
 * Shows either a list of campaigns or a list of privileges, chosen by a screen-type argument, with
 * an optional campaign id that narrows the campaign load. onCreate starts loading in CampaignsVM
 * before any view exists. onViewCreated then ties two RecyclerViews and an empty-state text to the
 * view model's LiveData. Tapping a filter re-marks the selected filter and reloads campaigns.
 * Tapping a campaign logs the same event to UXCam and Firebase, then navigates according to the
 * screen type and whether a campaign id was passed.
 */
package com.talvario.ipragaz.ui.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.adapter.campaigns.CampaignsAdapter
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.utility.getNavHostParentFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.uxcam.UXCam
import databinding.CampaignsBinding
import com.talvario.ipragaz.base.ui.BaseFragment.Companion.logScreenView as logScreenName
import ui.filter.FilterAdapter
import app.hilt.campaign.HiltCampaignsFragment
import ui.fragment.RecyclerLayouts
import java.io.Serializable

class CampaignsFragment : HiltCampaignsFragment<CampaignsBinding, CampaignsVM>() {

    private val viewModel: CampaignsVM by viewModels()

    /**
     * Falls back to CAMPAIGNS when the argument is missing. The value is typed Serializable, so
     * the `when` blocks compare it by equality; a stored value that is neither constant matches no
     * branch, and then nothing is loaded.
     */
    private val screenType: Serializable by lazy {
        arguments?.getSerializable(SCREEN_TYPE) ?: CampaignScreenType.CAMPAIGNS
    }

    private val campaignId: String? by lazy {
        arguments?.getString(CAMPAIGN_ID)
    }

    override fun getViewModelClass() = viewModel

    /**
     * Clears isSelected on every item of filterList and sets it on the first item whose title
     * matches. The reload runs only when the tapped filter has a non-empty filterId.
     */
    private val filterAdapter by lazy {
        FilterAdapter { filter ->
            val liveData = viewModel.filterList
            val list = liveData.value ?: emptyList()
            list.map { it.isSelected = false }
            val index = list.indexOfFirst { it.filterTitle == filter.filterTitle }
            if (index != -1) {
                list[index].isSelected = true
            }
            // Reassigns the same, mutated list so that its observers are notified of the selection
            // change.
            liveData.value = list
            filter.filterId?.takeIf { it.isNotEmpty() }?.let {
                // An empty campaignId counts as absent here: for example, "" leads to
                // loadCampaigns(id, null).
                if (campaignId.orEmpty().isNotEmpty()) {
                    viewModel.loadCampaigns(it, campaignId)
                } else {
                    viewModel.loadCampaigns(it, null)
                }
            }
        }
    }

    private val campaignsAdapter by lazy {
        // In the UXCam parameters, the label has a trailing space and the whole model is sent as
        // Gson JSON. Firebase instead gets individual fields, with a null campaignCode sent as "".
        CampaignsAdapter { campaignModel ->
            when (screenType) {
                CampaignScreenType.CAMPAIGNS -> {
                    val params = HashMap<String, Any>()
                    params["label"] = "Kampanyalar "
                    params["action"] = Gson().toJson(campaignModel)
                    UXCam.logEvent("kampanya_click", params)
                    Firebase.analytics.logEvent("kampanya_click") {
                        param("label", "Kampanyalar")
                        param("campaignId", campaignModel.campaignId.toString())
                        param("campaignType", campaignModel.campaignType.type)
                        param("campaignCode", campaignModel.campaignCode ?: "")
                    }
                    // Only null counts as absent in this check. An empty campaignId therefore
                    // takes the in-fragment navigation branch, even though the load calls treat it
                    // like null.
                    if (campaignId == null) {
                        // Hands the navigation to the enclosing TabFragment, found through the nav
                        // host's parent.
                        getNavHostParentFragment<TabFragment>().openCampaign(campaignModel.id, CampaignScreenType.CAMPAIGNS)
                    } else {
                        navigateWithFadeAnimation(CampaignsToPrivilegeDetailArgs(campaignModel.id, CampaignScreenType.CAMPAIGNS), null)
                    }
                }
                CampaignScreenType.PRIVILEGE -> {
                    val params = HashMap<String, Any>()
                    params["label"] = "Ayrıcalıklar "
                    params["action"] = Gson().toJson(campaignModel)
                    UXCam.logEvent("ayrıcalık_click", params)
                    Firebase.analytics.logEvent("ayrıcalık_click") {
                        param("label", "Ayrıcalıklar")
                        param("campaignId", campaignModel.campaignId.toString())
                        param("campaignType", campaignModel.campaignType.type)
                        param("campaignCode", campaignModel.campaignCode ?: "")
                    }
                    // Privilege taps always go to the detail destination, whatever the campaign
                    // id.
                    navigateWithFadeAnimation(CampaignsToPrivilegeDetailArgs(campaignModel.id, CampaignScreenType.PRIVILEGE), null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (screenType) {
            CampaignScreenType.CAMPAIGNS -> {
                // Runs once per fragment instance, so recreating only the view does not reload the
                // data.
                if (campaignId.orEmpty().isNotEmpty()) viewModel.loadCampaigns(null, campaignId) else viewModel.loadCampaigns(null, null)
            }
            CampaignScreenType.PRIVILEGE -> viewModel.getPrivileges()
        }
    }

    override fun onViewCreated(view: View) {
        // The binding is expected to be non-null from here until the view is destroyed.
        val binding = binding!!
        viewModel.campaigns.observe(viewLifecycleOwner, {
            campaignsAdapter.submitList(it)
            // Sets the cache to the list size so that every row view is kept. For example, 40
            // campaigns give a cache of 40.
            binding.rv.setItemViewCacheSize(it.size)
        })
        binding.rv.apply {
            RecyclerLayouts.setVerticalLayout(this)
            adapter = campaignsAdapter
        }
        binding.rvFilters.apply {
            RecyclerLayouts.setHorizontalLayout(this)
            adapter = filterAdapter
        }
        viewModel.filters.observe(viewLifecycleOwner, {
            filterAdapter.submitList(it)
            // Forces every filter row to rebind, which also redraws selection flags that were
            // changed in place on the same items.
            filterAdapter.notifyDataSetChanged()
        })
        viewModel.isEmptyScreen.observe(viewLifecycleOwner, {
            // A later false value shows the lists again.
            if (it) {
                binding.linearLayout.visibility = View.GONE
                binding.rvFilters.visibility = View.GONE
                binding.rv.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.rv.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                // The header that comes back depends on the screen type: the filter strip for
                // campaigns, linearLayout for privileges.
                if (screenType == CampaignScreenType.CAMPAIGNS) binding.rvFilters.visibility = View.VISIBLE
                else binding.linearLayout.visibility = View.VISIBLE
            }
        })
        // These visibility changes run before the observers first deliver, so a later
        // isEmptyScreen value can override them.
        when (screenType) {
            CampaignScreenType.CAMPAIGNS -> logScreenName("Kampanyalar_Sayfasi")
            CampaignScreenType.PRIVILEGE -> {
                logScreenName("Ayricaliklar_Sayfasi")
                binding.linearLayout.visibility = View.VISIBLE
                binding.toolbar.apply {
                    setShowLeftButton(true)
                    setLeftButtonIcon(R.drawable.align_left)
                    setTitleText("Ayrıcalıklar")
                }

                setupToolbarBackButton()
                binding.rvFilters.visibility = View.GONE
            }
        }
    }

    /**
     * Hook through which the base class creates the CampaignsBinding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, shouldAttachToParent: Boolean) =
        CampaignsBinding.inflate(layoutInflater, viewGroup, shouldAttachToParent)

    enum class CampaignScreenType {
        PRIVILEGE, CAMPAIGNS,
    }

    /**
     * SCREEN_TYPE and CAMPAIGN_ID are the argument bundle keys read by the lazy properties above.
     */
    companion object {
        const val SCREEN_TYPE = "screenType"
        const val CAMPAIGN_ID = "campaignId"
        const val DEFAULT_VALUE = 0
    }
}
