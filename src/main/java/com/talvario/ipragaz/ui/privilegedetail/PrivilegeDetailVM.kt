/*
 * Loads campaign data, a campaign's condition text and promo codes through the campaign
 * repository, and publishes each result into its own observable holder for the screen. Each load
 * runs in viewModelScope, may show a loading state first, and hides it on both success and
 * failure, with failures turned into error results for showError. setStations hands a campaign's
 * stations to the station repository.
 */
package com.talvario.ipragaz.ui.privilegedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.toErrorResult
import base.BaseViewModel
import repository.CampaignRepository
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.campaigns.data.repository.CampaignRepositoryImpl
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onSuccess as mapSuccess
import com.talvario.utility.onFailure
import dialog.DialogContent
import kotlinx.coroutines.launch
import app.models.PromoCodeModel as PromoCodeResponse
import geo.LocationRepository as StationRepository

class PrivilegeDetailVM(
    campaignRepository: CampaignRepositoryImpl,
    val stationRepository: StationRepository,
    val uxCamManager: UXCamManager
) : BaseViewModel() {

    /**
     * Holds the constructor's implementation under the CampaignRepository type, so the rest of the
     * class works only through that type.
     */
    val campaignRepository: CampaignRepository = campaignRepository

    init {
    }

    val mutableCampaign = MutableLiveData<CampaignModel>()
    /**
     * This is the same object as mutableCampaign, so a write through either reaches observers of
     * both.
     */
    val campaign: MutableLiveData<CampaignModel> = mutableCampaign

    private val mutablePromoCode = SingleLiveData<PromoCodeResponse>()
    val promoCode: SingleLiveData<PromoCodeResponse> = mutablePromoCode

    private val mutableCondition = SingleLiveData<String>()
    val condition: SingleLiveData<String> = mutableCondition

    fun setStations(campaign: CampaignModel) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the call is cancelled if the view model is cleared before
            // it finishes.
            stationRepository.setStations(campaign.stations)
        }
    }

    fun getCampaign(campaignId: String) {
        viewModelScope.launch {
            // Loading is shown only when no campaign is held yet, so a refresh replaces the shown
            // campaign without a loading indicator.
            if (campaign.value == null) showLoading()

            campaignRepository.getCampaign(campaignId)
                .mapSuccess {
                    hideLoading()
                    mutableCampaign.value = it
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun getCampaignCondition(campaignId: String) {
        viewModelScope.launch {
            // Unlike the campaign loads, this shows loading on every call.
            showLoading()

            campaignRepository.getCampaignCondition(campaignId)
                .mapSuccess {
                    hideLoading()
                    mutableCondition.value = it
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun getPromoCode(promotionAmount: Int) {
        viewModelScope.launch {
            showLoading()

            campaignRepository.getPromoCode(promotionAmount)
                .mapSuccess {
                    hideLoading()
                    // A successful call can still carry an errorMessage; any non-empty one becomes
                    // a cancelable error dialog with the fixed code 200, and no promo code is
                    // published.
                    if (it.errorMessage.isNullOrEmpty().not()) {
                        showError(
                            DialogContent.ErrorMessage(
                                isCancelable = true,
                                throwable = ApplixusThrowable.GeneralError(
                                    200,
                                    it.errorMessage.orEmpty()
                                ),
                                onClick = {}
                            )
                        )
                    } else {
                        mutablePromoCode.value = it
                    }
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun getPrivilegeDetail(campaignId: String) {
        viewModelScope.launch {
            if (campaign.value == null) showLoading()

            campaignRepository.getPrivilegeDetail(campaignId)
                .mapSuccess {
                    hideLoading()
                    // Writes into the same holder as getCampaign, so observers see whichever of
                    // the two responses arrives last.
                    mutableCampaign.value = it
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

}
