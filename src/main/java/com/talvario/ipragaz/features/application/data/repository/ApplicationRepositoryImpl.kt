/*
 * Implements the application repository: the app-start sequence, settings and tutorial state,
 * sign-out, consent agreements, store and benefit lookups, and the home tab feeds. DAOs hold the
 * single user, basket and configuration rows, the token storage holds the refresh token, and the
 * memory data source publishes stations and tab items as flows. The Retrofit service proxies are
 * built lazily, so constructing the repository creates no network objects. Most of the work is
 * handed to helpers that receive this instance and read its public properties. That is why the
 * dependencies are public vals.
 */
package com.talvario.ipragaz.features.application.data.repository

import android.content.Context
import app.api.ShopApi
import app.auth.TokenStorage
import app.basket.BasketDao
import app.configuration.dao.ApplicationSettingDao
import app.contact.api.ContactApi
import app.domain.ApplicationRepository
import app.domain.model.Agreement
import app.home.model.HomeItem
import app.result.ApiResult
import com.google.android.recaptcha.RecaptchaAction
import com.talvario.ipragaz.features.application.data.local.db.entity.AppConfiguration
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.application.data.remote.ApplicationService
import com.talvario.ipragaz.features.application.domain.model.AppStartNavigator
import com.talvario.ipragaz.features.application.domain.model.BenefitModel
import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import com.talvario.ipragaz.features.user.data.mapper.ConsentMapper
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.handleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import retrofit2.Retrofit
import user.db.UserDao

/**
 * The application's start, settings, texts and home content. Its steps stand in the files beside
 * it as extension functions; the class holds what they share.
 */
class ApplicationRepositoryImpl(
    val context: Context,
    val memoryLocalDataSource: ApplicationMemoryLocalDataSource,
    val tokenStorage: TokenStorage,
    val retrofit: Retrofit,
    val userDao: UserDao,
    val obsalioManager: ObsalioManager,
    val applicationSettingDao: ApplicationSettingDao,
    val basketDao: BasketDao,
    val cartManager: UserRepository,
) : ApplicationRepository {

    /**
     * Built on first access by the provider, which is given this repository. The default lazy mode
     * synchronizes, so only one instance is ever created.
     */
    val userServices: ShopApi by lazy(UserServicesProvider(this))
    /**
     * Also read through apiService. Both names return this same lazily built proxy.
     */
    val applicationServices: ApplicationService by lazy(ApplicationServicesProvider(this))
    // The name the screen loads call the service by.
    val apiService: ApplicationService get() = applicationServices
    /**
     * Created once, on first use, from the shared Retrofit instance.
     */
    internal val dynamicTextService: ContactApi by lazy { retrofit.create(ContactApi::class.java) }

    /**
     * Makes sure the single user, basket and settings rows exist; a first start is a guest.
     */
    suspend fun loadSession() {
        // Each row is created only when it is missing, so repeated calls keep existing data. A new
        // guest's basketId field holds the GUEST type value, the same marker that clearData
        // writes.
        if (userDao.loadUser() == null) userDao.updateUser(UserEntity(userType = UserType.GUEST, basketId = UserType.GUEST))
        // Inserts an empty basket row only when none is stored.
        if (basketDao.getBasketWithSignal() == null) basketDao.insertBasket(BasketEntity())
        // The default configuration has isShowTutorial set to true, so a first start shows the
        // tutorial.
        if (applicationSettingDao.loadConfiguration() == null) applicationSettingDao.saveConfiguration(AppConfiguration())
    }

    /**
     * The splash's steps in order: session, token (renewed, else anonymous), keys, texts; then the
     * user's city decides the first screen.
     */
    override suspend fun getAppStartNavigator(): ApiResult<AppStartNavigator> {
        // This step runs before authentication, so the later steps find their rows in place.
        SplashSession(this).invoke()
        // If the token renewal fails, the code falls back to an anonymous token. The start fails
        // only when both fail, and it carries the fallback's throwable.
        if (splashAuth() is ApiResult.Error) {
            val anonymous = splashAuthFallback()
            if (anonymous is ApiResult.Error) return ApiResult.Error(anonymous.throwable)
        }
        // A failure to load keys aborts the start with its throwable.
        val keys = SplashKeys(this).invoke()
        if (keys is ApiResult.Error) return ApiResult.Error(keys.throwable)
        // Its result is not checked, so a failure here does not stop the start.
        loadDynamicComponentsSecondStep(shouldStore = true)
        val user = userDao.getUser()
        // Only a registered user's location is resolved. Guests skip this step.
        if (user.userType == UserType.REGISTERED) SplashLocation(this, user).invoke()
        // The checks run in order. A stored city sends the user home. Otherwise, a registered user
        // goes to the location screen and a guest goes to the welcome screen. For example, a
        // registered user with no city ends at the location screen.
        return when {
            fetchUserCity().isUserCityNotEmpty() -> {
                // The tab data is loaded before navigating home. Its result is not checked, so the
                // start still succeeds if it fails.
                fetchApplicationData()
                ApiResult.Success(AppStartNavigator.HomeScreenNavigate)
            }
            user.userType == UserType.REGISTERED -> ApiResult.Success(AppStartNavigator.LocationScreenNavigate)
            else -> ApiResult.Success(AppStartNavigator.WelcomeScreenNavigate)
        }
    }

    override fun getApplicationSettings(): Flow<app.domain.model.ApplicationSetting> = getApplicationConfiguration()

    /**
     * Loads the three home tabs for the user's city and county.
     */
    override suspend fun fetchApplicationData(): ApiResult<Unit> {
        // The user is read once and shared by all three loads, so they use the same city and
        // county.
        val user = userDao.getUser()
        loadAtHomeScreen(user)
        loadSpecialProductScreens(user)
        // Both tab loads run first, and this at-home page result alone becomes the returned value.
        return getAtHomePageResult(user)
    }

    /**
     * Finishing registration simply reloads the home tabs for the now-stored user.
     */
    override suspend fun completeRegistration(): ApiResult<Unit> = fetchApplicationData()

    override suspend fun finishTutorial() {
        // The server call's outcome is passed to onTutorialShownResult.
        handleResponse({ setTutorialShown() }, { onTutorialShownResult(it) })
        // Copying the stored row keeps every other configuration field and changes only the
        // tutorial flag.
        applicationSettingDao.saveConfiguration(applicationSettingDao.getConfiguration().copy(isShowTutorial = false))
    }

    /**
     * The consents the OTP validation asked the new user to give, as agreements to show.
     */
    override suspend fun getAgreements(): ApiResult<List<Agreement>> =
        ApiResult.Success(memoryLocalDataSource.consents.map { ConsentMapper.toAgreement(it) })

    /**
     * Signs out: the stored user becomes a fresh guest with an empty basket and an anonymous token.
     */
    override suspend fun clearData(): ApiResult<Unit> {
        // Overwrites the stored user with a fresh guest that has no name, city, plates or points.
        userDao.updateUser(UserEntity(userType = UserType.GUEST, basketId = UserType.GUEST))
        // Replaces the basket row with an empty one that has no id and no count.
        basketDao.insertBasket(BasketEntity())
        // With the refresh token set to null, a later renewal has nothing to renew from.
        tokenStorage.saveRefreshToken(null)
        // The sign-out result is the anonymous authentication's result.
        return AnonymousAuth(this).invoke()
    }

    /**
     * channelFlow hands its producer scope to the helper, which sends the results into this flow.
     * The flow completes once the helper and any coroutines it starts in that scope have finished.
     */
    override fun getRecaptchaToken(action: RecaptchaAction): Flow<ApiResult<String>> = channelFlow {
        getReCaptchaTokenResult(action, this)
    }

    /**
     * Stations of a city, nearest first when a position is given; the list is kept for the map.
     */
    override suspend fun getStores(latitude: Double?, longitude: Double?, cityId: Int): ApiResult<List<Station>> =
        fetchStoresByCityAndDistrict(cityId, latitude, longitude)

    /**
     * Searches by text and position instead of by city. Any argument may be null.
     */
    override suspend fun searchStores(searchText: String?, latitude: Double?, longitude: Double?): ApiResult<List<Station>> =
        fetchStoresByCoordinates(searchText, latitude, longitude)

    /**
     * Fetches the store by its id and maps it to a station; handleResponse wraps the outcome.
     */
    override suspend fun getStation(stationId: String): ApiResult<Station> =
        handleResponse({ fetchStore(stationId) }, { mapStoreResponse(it) })

    /**
     * Fetches the benefit by its code and maps it to a BenefitModel.
     */
    override suspend fun getBenefit(benefitCode: String): ApiResult<BenefitModel> =
        handleResponse({ applicationServices.getBenefit(benefitCode) }, { mapBenefit(it) })

    /**
     * Each access returns the memory data source's station flow.
     */
    override val stationsFlow: Flow<List<Station>> get() = memoryLocalDataSource.getStationItems()

    /**
     * These three flows come straight from the memory data source and are shared by every
     * collector.
     */
    override val homeItemsFlow: Flow<List<HomeItem>> get() = memoryLocalDataSource.homeItemsFlow
    override val onWayItemsFlow: Flow<List<HomeItem>> get() = memoryLocalDataSource.onWayItemsFlow
    override val specialProductItemsFlow: Flow<List<HomeItem>> get() = memoryLocalDataSource.specialProductItemsFlow
}
