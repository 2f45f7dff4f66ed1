/*
 * Resolves a user's city and district during onboarding and saves them to the user profile.
 * getCities turns a city name and a district name into City and County values from the address
 * repository and publishes them through LiveData. updateUser then checks those selections, sends
 * them in a profile update, logs analytics and completes registration, signalling the screen
 * through updateSuccess. Screen text comes from application settings collected in init, and
 * loading and error dialogs go through the BaseViewModel helpers.
 */
package com.talvario.ipragaz.ui.onboard.registerlocation

import adjust.AdjustManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.address.data.api.model.CityResponse
import com.talvario.ipragaz.features.address.data.api.model.CountyResponse
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.usecases.GetCitiesUseCase
import com.talvario.ipragaz.features.address.domain.usecases.GetDistrictsUseCase
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onSuccess
import com.talvario.utility.onError
import app.ui.toErrorResult
import dialog.DialogContent
import java.text.Normalizer
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import geo.LocationRepository
import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest
import app.domain.model.RegisterLocationScreenContent
import app.analytics.FirebaseAnalyticsHolder
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import analytics.AnalyticsHelper

class RegisterLocationVM(
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getDistrictsUseCase: GetDistrictsUseCase,
    private val userService: UserRepository,
    private val applicationRepository: ApplicationRepositoryImpl,
    private val locationProvider: LocationRepository,
    private val uxCamManager: UXCamManager,
    private val adjustManager: AdjustManager,
    val userTabManager: AnalyticsHelper
) : BaseViewModel() {

    /**
     * collectLatest keeps the screen content current on every settings emission for as long as
     * viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            applicationRepository.getApplicationSettings().collectLatest {
                _settings.value = it.registerLocationScreenContent

            }
        }
    }

    /**
     * Being public, this holder can be written from outside the ViewModel; selectedCity is a
     * read-only view of the same object, and updateUser reads through both.
     */
    val mutableCity = MutableLiveData<City?>()
    val selectedCity: LiveData<City?> = mutableCity

    val mutableCounty = MutableLiveData<County?>()
    val selectedCounty: LiveData<County?> = mutableCounty

    /**
     * Emits Unit only after both the profile update and completeRegistration succeed; it carries
     * no data.
     */
    private val _updateSuccess = MutableLiveData<Unit>()
    val updateSuccess: LiveData<Unit> = _updateSuccess

    private val _settings = MutableLiveData<RegisterLocationScreenContent>()
    val settings: LiveData<RegisterLocationScreenContent> = _settings

    fun getCities(cityName: String, countyName: String) {
        viewModelScope.launch {
            showLoading()
            // collect handles every emission of the cities flow, so each successful emission
            // repeats the city match and the district lookup.
            getCitiesUseCase.addressRepository.getCities().collect { result ->
                result.onSuccess { cities ->
                    hideLoading()
                    // City names must match exactly, including case and accents, unlike districts,
                    // which go through normalizeForCompare.
                    val matchedCity = cities.firstOrNull { it.cityName == cityName }
                    if (matchedCity == null) {

                        uxCamManager.logLocationNotFound(cityName, countyName)

                        // Returns before touching mutableCity or mutableCounty, so any earlier
                        // selections stay as they were; loading was already hidden above.
                        return@onSuccess
                    }
                    mutableCity.value = matchedCity
                    // Districts are fetched by the matched city's id, not by its name.
                    getDistrictsUseCase.addressRepository.getDistrictsOfCity(matchedCity.cityId).onSuccess { counties ->
                        val matchedCounty = counties.firstOrNull {
                            it.countyName?.let { name ->
                                normalizeForCompare(name) == normalizeForCompare(countyName)
                            } ?: false
                        }
                        if (matchedCounty == null) {
                            uxCamManager.logLocationNotFound(cityName, countyName)
                        }
                        // Assigned even when no district matched, so a failed match clears any
                        // earlier county and updateUser then stops at its county check.
                        mutableCounty.value = matchedCounty
                    }.onError {
                        hideLoading()
                        showDialog(it.toErrorResult())
                    }
                }.onError {
                    hideLoading()
                    showDialog(it.toErrorResult())
                }
            }
        }
    }

    /**
     * Forwards the coordinates to the location repository without waiting for a result or
     * reporting errors to the screen.
     */
    fun setLocation(lat: Double, lng: Double) {
        viewModelScope.launch {
            locationProvider.updateLocation(lat, lng)
        }
    }

    fun updateUser() {
        viewModelScope.launch {
            // This stops when no city is selected or the selected city has an empty id.
            if (selectedCity.value?.cityId.isNullOrEmpty()) {
                showDialog(
                    DialogContent.Info(
                        isCancelable = true,
                        title = "Uyarı",
                        message = "Lütfen il seçiniz",
                        buttonText = "Tamam",
                        onClick = {}
                    )
                )
                return@launch
            }
            // This mirrors the city check: a missing county or an empty county id stops the update.
            if (selectedCounty.value?.countyId.isNullOrEmpty()) {
                showDialog(
                    DialogContent.Info(
                        isCancelable = true,
                        title = "Uyarı",
                        message = "Lütfen il seçiniz",
                        buttonText = "Tamam",
                        onClick = {}
                    )
                )
                return@launch
            }

            // Loading starts only after both checks pass; each later success or error path hides
            // it again.
            showLoading()

            // Bu sayfada city bilgisi profile update ediliyor
            userService.updateUser(
                UpdateUserRequest(
                    city = CityResponse(
                        isocode = selectedCity.value?.cityId.orEmpty(),
                        name = selectedCity.value?.cityName.orEmpty()
                    ),
                    district = CountyResponse(
                        isocode = selectedCounty.value?.countyId.orEmpty(),
                        name = selectedCounty.value?.countyName.orEmpty()
                    )
                )
            ).onSuccess {
                // Empty strings stand in for missing ids, so the analytics calls below always
                // receive non-null values.
                val cityId = mutableCity.value?.cityId.orEmpty()
                val countyId = mutableCounty.value?.countyId.orEmpty()

                uxCamManager.logOnboardCompleted(cityId, countyId)

                val firebaseAnalytics = FirebaseAnalyticsHolder.getInstance()
                // The event bundle holds a fixed label plus the city id under "city" and the
                // county id under "town".
                val bundle = Bundle().apply {
                    putString("label", "Konum seçme ekranı")
                    putString("city", cityId)
                }
                bundle.putString("town", countyId)

                firebaseAnalytics.logEvent("uyelik_konum", bundle)

                // Registration is completed only after the profile update succeeds; if this step
                // fails, the profile already holds the new location but the screen gets an error
                // dialog and no updateSuccess.
                applicationRepository.completeRegistration().onSuccess {
                    hideLoading()
                    _updateSuccess.value = Unit
                }.onError {
                    hideLoading()
                    showDialog(it.toErrorResult())
                }
            }.onError {
                hideLoading()
                showDialog(it.toErrorResult())
            }
        }
    }

    /**
     * Decomposes to NFD, strips combining marks and uppercases in the default locale, so in an
     * English locale "Şişli" and "Sisli" both become "SISLI"; both sides of a comparison pass
     * through here, so the locale affects them equally.
     */
    private fun normalizeForCompare(value: String): String {
        val normalized = Normalizer.normalize(value, Normalizer.Form.NFD)
        val withoutAccents = normalized.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        return withoutAccents.uppercase(Locale.getDefault())
    }

}
