/*
 * Holds the app's home page state in memory and turns the server's home page response into home
 * items. toHomeItems walks each content component, decodes its JSON-string fields and builds
 * slider, brand, outside-app and product items. Callers push finished lists through the setters
 * into replaying shared flows, which the typed getters expose as flows. Session values such as
 * codes, tokens and keys sit in plain mutable properties.
 */
package com.talvario.ipragaz.features.application.data.local.memory

import android.util.Log

import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.BannerResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.SpecialForIpAppResponse
import app.home.model.Brand
import app.home.model.HomeItem
import app.home.model.LocationModel as LocationItem
import app.home.model.OutSideAppModel as OutSideApp
import app.mapping.toProduct as toModel
import app.mapping.toSliderModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.SliderModel as Banners
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentTemplate as RegisterConsentResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.serialization.json.Json

private const val COMBINED_BANNER_TYPE_CODE = "RotatingImagesComponent"
private const val MOBIL_SPECIAL_CAMPAIGN_TYPE_CODE = "MobilSpecialProductsHomepageCustomerSpecialCampaignCarouselComponent"
private const val SPECIAL_CAMPAIGN_TYPE_CODE = "CustomerSpecialCampaignCarouselComponent"
private const val EXTERNAL_CAMPAIGN_TYPE_CODE = "ExternalCampaignCarouselComponent"

/**
 * No persistence: everything here lives only as long as this instance.
 */
class ApplicationMemoryLocalDataSource {
    /**
     * One lenient decoder is shared by every decode in toHomeItems, so extra or missing server
     * fields do not fail a component.
     */
    private val json =
        Json {
            ignoreUnknownKeys = true // Ignore unknown JSON keys
            explicitNulls = false // Absent nullable fields decode as null
        }

    // Maps each home page component to the home items built from its JSON payloads
    fun toHomeItems(
        response: HomePageResponse,
        userType: UserType,
        isMobilSpecialProducts: Boolean,
    ): ArrayList<HomeItem> {
        // Items keep component order and each carries its component's index. One component can add
        // several items, for example a slider and a product item when both its banners and its
        // products are filled.
        val items = ArrayList<HomeItem>()
        // If any link in this chain is null, the loop never runs and an empty list is returned.
        val componentResponseList = response.contentSlotsResponse?.contentSlotResponse?.componentsResponse?.componentResponse ?: emptyList()
        for ((index, componentResponse) in componentResponseList.withIndex()) {
            try {
                // Banners are decoded as BannerResponse for every component, whatever its type
                // code. A malformed string throws here and lands in the outer catch, so the rest
                // of that component is skipped.
                val combinedBannerResult =
                    if (!componentResponse.bannersResponse.isNullOrEmpty()) {
                        json.decodeFromString<List<BannerResponse>>(
                            componentResponse.bannersResponse ?: "",
                        )
                    } else {
                        null
                    }
                // A slider is built only when the decode gave at least one entry and the component
                // is the rotating-images type.
                if (combinedBannerResult != null && combinedBannerResult.isNotEmpty() && componentResponse.typeCodeResponse == COMBINED_BANNER_TYPE_CODE) {
                    try {
                        val banners = arrayListOf<Banners>()
                        // Entries without media are skipped. With three banners and one null
                        // media, the slider holds two. If none has media, an empty slider is still
                        // added.
                        combinedBannerResult.forEach { it ->
                            if (it.mediaResponse != null) {
                                banners.add(
                                    it.mediaResponse!!.toSliderModel(
                                        it.badgesResponse ?: emptyList(),
                                        it.urlLinkResponse,
                                    ),
                                )
                            }
                        }
                        items.add(HomeItem.SliderItem(index, banners))
                    } catch (e: Exception) {
                    }
                }

                // The flag decides which single type code counts as the brand carousel. Components
                // with the other code add no brand item.
                val componentTypeCode1 =
                    if (isMobilSpecialProducts) {
                        MOBIL_SPECIAL_CAMPAIGN_TYPE_CODE
                    } else {
                        SPECIAL_CAMPAIGN_TYPE_CODE
                    }
                if (!componentResponse.contentResponse.isNullOrEmpty() &&
                    componentResponse.typeCodeResponse == componentTypeCode1
                ) {
                    try {
                        val contentResult =
                            json.decodeFromString<List<SpecialForIpAppResponse>>(
                                componentResponse.contentResponse ?: "",
                            )
                        if (contentResult.isNotEmpty()) {
                            val brandList = arrayListOf<Brand>()
                            // Each campaign maps to a brand, with null text defaulting to "" and
                            // the first home media URL as the image.
                            for (it in contentResult) {
                                brandList.add(
                                    Brand(
                                        it.uidResponse ?: "",
                                        it.homeMediasResponse?.get(0)?.urlResponse ?: "",
                                        it.titleResponse ?: "",
                                        it.shortDescription ?: "",
                                    ),
                                )
                            }
                            items.add(HomeItem.BrandItem(index, componentResponse.titleResponse ?: "", brandList))
                        }
                    } catch (e: Exception) {
                    }
                }

                // For external campaigns, the same banners string is decoded a second time, now as
                // SpecialForIpAppResponse. This decode sits outside the inner try, so a failure
                // goes to the outer catch.
                if (!componentResponse.bannersResponse.isNullOrEmpty() &&
                    componentResponse.typeCodeResponse == EXTERNAL_CAMPAIGN_TYPE_CODE
                ) {
                    val externalCampaigns = arrayListOf<OutSideApp>()
                    val bannerResult =
                        json.decodeFromString<List<SpecialForIpAppResponse>>(
                            componentResponse.bannersResponse ?: "",
                        )
                    if (bannerResult.isNotEmpty()) {
                        try {
                            bannerResult.forEach { base ->
                                val url = base.mediaResponse?.urlResponse ?: ""
                                val headline = base.headlineResponse ?: ""
                                val headlineLink = base.urlLinkResponse ?: ""
                                // The campaign's content field becomes the link title of the
                                // outside-app entry.
                                val headlineLinkTitle = base.contentResponse ?: ""
                                externalCampaigns.add(
                                    OutSideApp(
                                        headline,
                                        url,
                                        headlineLink,
                                        headlineLinkTitle,
                                    ),
                                )
                            }

                            items.add(
                                HomeItem.OutSideApp(
                                    index,
                                    componentResponse.titleResponse ?: "",
                                    externalCampaigns,
                                ),
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                // Products are read from any component, whatever its type code, so one component
                // may also yield a product item.
                try {
                    // This is null only when productsResponse is null or empty. The same check
                    // guards the !! below, so it never sees null.
                    val productResult =
                        if (!componentResponse.productsResponse.isNullOrEmpty()) {
                            json.decodeFromString<List<ProductResponse>>(
                                componentResponse.productsResponse ?: "",
                            )
                        } else {
                            null
                        }

                    if (!componentResponse.productsResponse.isNullOrEmpty() &&
                        productResult!!.isNotEmpty()
                    ) {
                        try {
                            val homeProduct = productResult
                            val products = arrayListOf<Product>()
                            homeProduct.forEach {
                                // Prices or fields that depend on the user type are settled by the
                                // mapping call with userType.
                                products.add(it.toModel(userType))
                            }
                            items.add(
                                HomeItem.ProductItem(
                                    index,
                                    componentResponse.titleResponse ?: "",
                                    products,
                                ),
                            )
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    // A product decode failure is logged and the loop goes on to the next
                    // component.
                    Log.e("ApplicationMemory", "Error parsing productsResponse: ${e.message}")
                }
            } catch (e: Exception) {
                Log.e("ApplicationMemory", "Error parsing bannersResponse: ${e.message}")
            }
        }
        return items
    }

    /**
     * Each flow keeps the last two values for late collectors. It is typed Any but fed only by the
     * setters below. With no collectors, tryEmit always succeeds and drops the oldest value. With
     * slow collectors and a full buffer, it returns false and the value is lost.
     */
    private val homeFlow = MutableSharedFlow<Any>(replay = 2)
    private val campaignFlow = MutableSharedFlow<Any>(replay = 2)
    private val productFlow = MutableSharedFlow<Any>(replay = 2)

    private val locationFlow = MutableSharedFlow<LocationItem>(replay = 2)
    private val stationFlow = MutableSharedFlow<List<Station>>(replay = 2)

    /**
     * Plain properties with no flow behind them: readers see only the last assigned value and get
     * no change notice.
     */
    var addresses: List<AddressModel>? = null
    var userCode: String = ""
    var storeCode: String = ""

    var consents: List<RegisterConsentResponse> = emptyList()
    var otpCode: String = ""
    var deviceToken: String = ""
    var googleApiKey: String = ""
    var googleSiteKey: String = ""

    // The three home tabs' items: at home, on the way, special products.
    val homeItemsFlow: Flow<List<HomeItem>> get() = homeFlow.filterIsInstance()
    val onWayItemsFlow: Flow<List<HomeItem>> get() = campaignFlow.filterIsInstance()
    val specialProductItemsFlow: Flow<List<HomeItem>> get() = productFlow.filterIsInstance()

    /**
     * Each setter returns tryEmit's Boolean result, so false means the value was not delivered.
     */
    fun setHomeItems(items: List<HomeItem>) = homeFlow.tryEmit(items)
    fun setOnWayItems(items: List<HomeItem>) = campaignFlow.tryEmit(items)
    fun setSpecialProductItems(items: List<HomeItem>) = productFlow.tryEmit(items)
    fun setStations(stations: List<Station>) = stationFlow.tryEmit(stations)

    fun setLocation(location: LocationItem) = locationFlow.tryEmit(location)

    /**
     * Each collector starts its own collection of locationFlow. It first receives up to two
     * replayed locations, then new ones. The flow never completes because a shared flow never
     * does.
     */
    fun getLocationItems(): Flow<LocationItem> =
        channelFlow {
            locationFlow.collectLatest {
                // trySend does not suspend, so if the channel buffer is full the value is dropped,
                // not awaited.
                trySend(it)
            }
        }

    fun getStationItems(): Flow<List<Station>> =
        channelFlow {
            // Works like the location flow: up to two replayed station lists, then each new list.
            stationFlow.collectLatest {
                trySend(it)
            }
        }
}
