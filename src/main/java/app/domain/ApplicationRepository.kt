package app.domain

import app.domain.model.Agreement
import app.domain.model.ApplicationSetting
import app.home.model.HomeItem
import app.result.ApiResult
import com.google.android.recaptcha.RecaptchaAction
import com.talvario.ipragaz.features.application.domain.model.AppStartNavigator
import kotlinx.coroutines.flow.Flow

/**
 * What the screens ask of the application: where to start, the stored settings and texts, the
 * home tabs' items, the registration consents and the reCAPTCHA token for sending an OTP.
 */
interface ApplicationRepository {
    suspend fun getAppStartNavigator(): ApiResult<AppStartNavigator>
    fun getApplicationSettings(): Flow<ApplicationSetting>
    suspend fun fetchApplicationData(): ApiResult<Unit>
    suspend fun completeRegistration(): ApiResult<Unit>
    suspend fun finishTutorial()
    suspend fun getAgreements(): ApiResult<List<Agreement>>
    suspend fun clearData(): ApiResult<Unit>
    fun getRecaptchaToken(action: RecaptchaAction): Flow<ApiResult<String>>
    val homeItemsFlow: Flow<List<HomeItem>>
    val onWayItemsFlow: Flow<List<HomeItem>>
    val specialProductItemsFlow: Flow<List<HomeItem>>
}
