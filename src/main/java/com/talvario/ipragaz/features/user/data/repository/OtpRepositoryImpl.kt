/*
 * Drives phone-number OTP sign-in by sending a code to the stored phone number, then checking the
 * code the user typed and turning the server reply into a navigation event. When the reply carries
 * consents, validation stores them in memory and leads to registration. Otherwise it saves the
 * tutorial flag and both tokens, marks the user registered, then loads the user to choose between
 * location and home.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.OtpApi
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.OtpValidateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.SendOtpRequest
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.handleResponse
import app.configuration.dao.ApplicationSettingDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.model.User
import app.navigation.OtpNavigationEvent
import app.auth.TokenPreferences
import app.result.ApiResult
import retrofit2.Retrofit
import com.talvario.ipragaz.features.user.data.local.UserLocalDataSource

class OtpRepositoryImpl(
    val applicationSettingsSource: UserLocalDataSource,
    val applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource,
    val applicationRepository: ApplicationRepositoryImpl,
    val retrofit: Retrofit,
    val obsalioManager: ObsalioManager,
    val applicationSettingDao: ApplicationSettingDao,
    val coreSharedPref: TokenPreferences,
    val userCommonRepository: UserCommonRepositoryImpl
): OtpRepository {

    /**
     * Created on first use, so the Retrofit instance must be ready before the first OTP call.
     */
    private val otpServices by lazy { retrofit.create(OtpApi::class.java) }

    override suspend fun sendOtp(deviceToken: String): ApiResult<Boolean>
        = handleResponse({
            // A missing phone number is sent as an empty string, and any reply that handleResponse
            // accepts becomes true.
            otpServices.sendOtp(
                SendOtpRequest(applicationSettingsSource.userPhoneNumberKey ?: ""),
                deviceToken,
                "ANDROID"
            )
        }) {true }

    override suspend fun validateOtp(otpCode: String): ApiResult<OtpNavigationEvent> = run {

        // Stored before the request, so the code stays set even when validation fails.
        applicationMemoryLocalDataSource.otpCode = otpCode

        handleResponse({ otpServices.validateOtp(OtpValidateRequest(true,otpCode,applicationSettingsSource.userPhoneNumberKey ?: "")) }) {

            when{
                // In this branch no tokens or settings are written.
                it.registerConsentResponses != null -> {
                    applicationMemoryLocalDataSource.consents = it.registerConsentResponses

                    updateObsalio(it.userPK)

                    OtpNavigationEvent.NavigateRegister
                }
                else -> {
                    // Reads and rewrites the whole configuration, keeping other fields. A null
                    // showTutorial is saved as false.
                    applicationSettingDao.saveConfiguration(
                        applicationSettingDao.getConfiguration().copy(isShowTutorial = it.showTutorial ?: false)
                    )
                    // A missing authResponse saves empty strings for both tokens.
                    coreSharedPref.saveAuthorizationToken(it.authResponse?.accessToken ?: "")
                    coreSharedPref.saveRefreshToken(it.authResponse?.refreshToken ?: "")

                    userCommonRepository.setRegisterUser()

                    // Tokens are saved before these calls. A failed user load falls through to the
                    // home path.
                    val user = userCommonRepository.getUser()
                    when{
                        // A loaded user without a city still has to choose one
                        user is ApiResult.Success<User> && user.data.city == null ->
                            OtpNavigationEvent.NavigateLocation
                        else -> {
                            // Application data is fetched and awaited before going home. The
                            // location path skips this fetch.
                            withContext(Dispatchers.IO) { async { applicationRepository.fetchApplicationData() }.await() }
                            updateObsalio(it.userPK)

                            OtpNavigationEvent.NavigateHome
                        }
                    }

                }

            }

        }

    }

    private fun updateObsalio(userPK: String?) {
        // A null or empty key leaves the manager unchanged.
        if (!userPK.isNullOrEmpty()) {
            obsalioManager.updateUserId(userPK)
        }
    }
}
