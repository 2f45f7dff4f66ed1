/*
 * The contract the screens and use cases call for start-up routing, settings, home content,
 * stations and registration steps. The suspend calls return one ApiResult each, and the flow
 * members stream updates.
 */
package app.domain

import app.domain.model.Agreement
import app.domain.model.ApplicationSetting
import app.home.model.HomeItem
import app.result.ApiResult
import com.google.android.recaptcha.RecaptchaAction
import com.talvario.ipragaz.features.application.domain.model.AppStartNavigator
import com.talvario.ipragaz.features.application.domain.model.BenefitModel
import com.talvario.ipragaz.features.stations.domain.model.Station
import kotlinx.coroutines.flow.Flow

/**
 * What the screens ask of the application: where to start, the stored settings and texts, the
 * home tabs' items, the stations, the registration consents and the reCAPTCHA token for sending an OTP.
 */
interface ApplicationRepository {
    suspend fun getAppStartNavigator(): ApiResult<AppStartNavigator>
    fun getApplicationSettings(): Flow<ApplicationSetting>
    suspend fun fetchApplicationData(): ApiResult<Unit>
    suspend fun completeRegistration(): ApiResult<Unit>
    suspend fun finishTutorial()
    suspend fun getAgreements(): ApiResult<List<Agreement>>
    suspend fun clearData(): ApiResult<Unit>
    /**
     * Returns a flow rather than using a suspend call, so the token and any failure arrive as
     * ApiResult emissions.
     */
    fun getRecaptchaToken(action: RecaptchaAction): Flow<ApiResult<String>>
    /**
     * Latitude and longitude may be null, but a cityId is always required.
     */
    suspend fun getStores(latitude: Double?, longitude: Double?, cityId: Int): ApiResult<List<Station>>
    /**
     * searchText may be null, and so may both coordinates.
     */
    suspend fun searchStores(searchText: String?, latitude: Double?, longitude: Double?): ApiResult<List<Station>>
    suspend fun getStation(stationId: String): ApiResult<Station>
    suspend fun getBenefit(benefitCode: String): ApiResult<BenefitModel>
    /**
     * Streams of stored lists for the screens to collect, separate from the one-off ApiResult
     * fetches above.
     */
    val stationsFlow: Flow<List<Station>>
    val homeItemsFlow: Flow<List<HomeItem>>
    val onWayItemsFlow: Flow<List<HomeItem>>
    val specialProductItemsFlow: Flow<List<HomeItem>>
}
