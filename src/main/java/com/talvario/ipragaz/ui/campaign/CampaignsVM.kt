/*
 * Loads campaign lists from the repository into LiveData for one screen, showing a loading
 * indicator around each request. getCampaigns and getPrivileges write the same campaign list and
 * empty flag, so whichever request finishes last decides what is shown. The filter row is filled
 * once, from the first successful campaign response that carries filters.
 */
package com.talvario.ipragaz.ui.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.talvario.ipragaz.features.campaigns.data.repository.CampaignRepositoryImpl
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import com.talvario.ipragaz.features.products.model.Filter
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess as onSuccessSuspend
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CampaignsVM(
    private val campaignRepository: CampaignRepositoryImpl,
    private val uxCamManager: UXCamManager
) : BaseViewModel() {
    private val _campaigns = MutableLiveData<List<CampaignModel>>()
    val campaigns: LiveData<List<CampaignModel>> = _campaigns

    private val _filters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>> = _filters

    /**
     * The filter row as the screen marks the chosen filter in it.
     */
    val filterList: MutableLiveData<List<Filter>> get() = _filters

    /**
     * Last non-empty search text, sent with every campaign request; starts empty.
     */
    private var lastQuery = ""

    private val _showEmpty = MutableLiveData<Boolean>()
    val showEmpty: LiveData<Boolean> = _showEmpty
    /**
     * Reads the same source as showEmpty.
     */
    val isEmptyScreen: LiveData<Boolean> get() = _showEmpty

    private fun loadCampaigns() {
        getCampaigns("", "")
    }

    private fun loadPrivileges() {
        getPrivileges()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; the
     * launched Job is returned, and a null filterId is sent as an empty string.
     */
    fun getCampaigns(query: String? = null, filterId: String? = null) =
        viewModelScope.launch {
            showLoading()

            // An empty query keeps the previously used one
            if ((query ?: "").isNotEmpty()) {
                lastQuery = query ?: ""
            }

            campaignRepository.getCampaigns(lastQuery, filterId ?: "").onSuccessSuspend { data ->
                hideLoading()
                _campaigns.value = data.campaigns
                // Filters are stored only while none are held: a response with filters [A, B]
                // stores both with A marked selected, and filters from later responses are
                // ignored.
                if ((_filters.value?: emptyList()).isEmpty()) {
                    if (data.filters.isNotEmpty()) {
                        data.filters.first().isSelected = true
                        _filters.value = data.filters
                    }
                }

                // Recomputed on each success, so it can return to false.
                _showEmpty.value = data.campaigns.isEmpty()
            }.onFailure {
                hideLoading()
                // The campaign list keeps its previous value here; only the empty flag changes.
                _showEmpty.value = true
            }
        }

    fun getPrivileges() =
        viewModelScope.launch {
            showLoading()
            campaignRepository.getPrivileges().onSuccessSuspend { data ->
                hideLoading()
                _campaigns.value = data.campaigns
                // Unlike getCampaigns, a non-empty result leaves the flag as it was, so an earlier
                // true stays.
                if (data.campaigns.isEmpty()) {
                    _showEmpty.value = true
                }
            }.onFailure {
                hideLoading()
                _showEmpty.value = true
            }
        }

    /**
     * The screen's reload: the chosen filter (a payment method) within a campaign's category, if
     * the screen was opened for one.
     */
    fun loadCampaigns(filterId: String?, campaignId: String?) = getCampaigns(campaignId, filterId)
}
