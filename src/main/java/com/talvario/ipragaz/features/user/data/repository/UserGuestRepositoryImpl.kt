/*
 * Serves user data for a session with no login, mostly by answering locally instead of calling the
 * server. `registerUser` is the one path that calls the remote API. It takes the OTP that an
 * earlier step left in `applicationMemoryLocalDataSource`. On success it stores the access and
 * refresh tokens in `TokenStorage`, marks the user as registered through the common repository and
 * updates the saved configuration. Basket, user-observation and birth-date calls pass straight to
 * `UserCommonRepositoryImpl`, so guest and common code share that repository's state. Other
 * members return fixed results.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import app.auth.TokenStorage
import app.configuration.dao.ApplicationSettingDao
import app.data.entity.CityEntity
import app.data.entity.CountyEntity
import app.domain.model.Agreement
import app.domain.model.DeleteUser
import app.home.model.NotificationModel
import app.model.MyCouponScreenUIModel
import app.model.Plate
import app.model.Point
import app.model.PointDetailModel
import app.model.PriviTra
import app.model.User as UserInfo
import app.result.ApiResult
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.basket.domain.model.BasketModel as Basket
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.mapper.toUserInfo
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.OtpValidationResponse
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.handleResponse
import history.PointHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import user.db.UserDao
import util.BooleanUtils

/**
 * User repository for guest sessions: account-only operations fail with
 * [ApplixusThrowable.UnAuthorizeError], basket operations go to [UserCommonRepositoryImpl].
 */
class UserGuestRepositoryImpl(
    private val userDao: UserDao,
    private val userCommonRepositoryImpl: UserCommonRepositoryImpl,
    private val retrofit: Retrofit,
    private val obsalioManager: ObsalioManager,
    private val applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource,
    private val coreSharedPref: TokenStorage,
    private val applicationSettingDao: ApplicationSettingDao
) : UserRepository {

    /**
     * Built from `retrofit` on first access, so a guest session that never registers never creates
     * the `ShopApi` service.
     */
    private val userServices by lazy { retrofit.create(ShopApi::class.java) }


    /**
     * The `otp` in the caller's request is always replaced by the code held in memory, so the OTP
     * must be stored there before this runs. Inside the success block the order is: forward the
     * user key, save both tokens, flag the user as registered, then rewrite the configuration. A
     * missing access or refresh token is saved as an empty string because of `orEmpty`.
     */
    override suspend fun registerUser(request: RegisterRequest): ApiResult<Unit> {
        return withContext(Dispatchers.IO) {
            handleResponse(
                apiCall = {
                    userServices.registerUser(
                        request.copy(
                            otp = applicationMemoryLocalDataSource.otpCode,
                        )
                    )
                },
                onSuccess = { otpValidationResponse: OtpValidationResponse ->
                    otpValidationResponse.userPK?.let {
                        // An empty key is skipped, so `obsalioManager` only ever receives a
                        // non-empty user id, and a null `userPK` skips this block entirely.
                        if (it.isNotEmpty()) {
                            obsalioManager.updateUserId(it)
                        }

                    }
                    coreSharedPref.saveAuthorizationToken(otpValidationResponse.authResponse?.accessToken.orEmpty())
                    coreSharedPref.saveRefreshToken(otpValidationResponse.authResponse?.refreshToken.orEmpty())
                    userCommonRepositoryImpl.setRegisterUser()
                    val applicationSetting = applicationSettingDao.getConfiguration()
                    applicationSettingDao.saveConfiguration(
                        applicationSetting.copy(
                            isShowTutorial = BooleanUtils.orFalse(
                                (otpValidationResponse.showTutorial)
                            )
                        )
                    )
                }
            )
        }

    }

    /**
     * Edits only the locally stored user, and only its city and county; nothing reaches the
     * server. A field missing from the request becomes an entity with empty isocode and name,
     * which clears the stored value rather than keeping it. For example, with `user.city` null the
     * stored city becomes `CityEntity("", "")`.
     */
    override suspend fun updateUser(user: UpdateUserRequest): ApiResult<Unit> {
        return withContext(Dispatchers.IO) {
            val currentUser = userDao.getUser()
            userDao.updateUser(
                currentUser.copy(
                    city = CityEntity(
                        user.city?.isocode.orEmpty(),
                        user.city?.name.orEmpty()
                    ),
                    county = CountyEntity(
                        user.county?.isocode.orEmpty(),
                        user.county?.name.orEmpty()
                    )
                )
            )
            // Success is returned unconditionally once the local update has run.
            ApiResult.Success(Unit)
        }

    }

    override suspend fun addProductToBasket(request: AddBasketRequest): ApiResult<ProductModel> {
        return userCommonRepositoryImpl.addProductToBasket(request)

    }

    override suspend fun changeEntries(request: AddBasketRequest): ApiResult<ProductModel> {
        return userCommonRepositoryImpl.changeEntries(request)

    }

    override suspend fun updateProductCount(
        request: AddBasketRequest,
        currentQuantity: Int
    ): ApiResult<ProductModel> {
        // The common repository takes the quantity first, so the two arguments are swapped here
        // relative to this method's own parameter order.
        return userCommonRepositoryImpl.updateProductCount(currentQuantity, request)

    }

    override suspend fun getBasket(): ApiResult<Basket> {
        return userCommonRepositoryImpl.getBasket()
    }

    /**
     * Plate removal does nothing for a guest but still reports success.
     */
    override suspend fun deletePlate(plateName: String): ApiResult<Unit> =
        ApiResult.Success(Unit)


    /**
     * Guests always see an empty plate list instead of an error.
     */
    override suspend fun getPlates(): ApiResult<List<Plate>> =
        ApiResult.Success(listOf())

    /**
     * The plate request is dropped and success is reported.
     */
    override suspend fun savePlate(request: AddPlateRequest): ApiResult<Unit> =
        ApiResult.Success(Unit)


    /**
     * Builds the result from whatever user record `userDao` currently holds, mapped with
     * `toUserInfo`; it is always a `Success`.
     */
    override suspend fun getUser(): ApiResult<UserInfo> {
        return ApiResult.Success(userDao.getUser().toUserInfo())
    }


    override fun observeUser(): Flow<UserInfo> {
        return userCommonRepositoryImpl.getUserObserve()
    }

    /**
     * `emptyFlow` completes without emitting, so a collector receives no value at all, not an
     * empty list.
     */
    override fun getNotifications(): Flow<List<NotificationModel>> {
        return emptyFlow()
    }

        /**
         * Returns an error with an empty message, so callers can only branch on the error type and
         * have no text to show.
         */
        override suspend fun getDetailPoint(): ApiResult<PointDetailModel> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getHomeOrder(): ApiResult<HomeOrderModel> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        /**
         * Unlike the other order and account calls, this one reports success without using
         * `cartId`.
         */
        override suspend fun addReorder(cartId: String): ApiResult<Unit> =
            ApiResult.Success(Unit)

        override suspend fun deleteUser(reason: String): ApiResult<DeleteUser> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))


        /**
         * Birth-date changes are handled by the common repository for guests as well.
         */
        override suspend fun setBirthDate(date: String): ApiResult<Boolean> =
            userCommonRepositoryImpl.setBirtDate(date)


        override suspend fun getPoint(): ApiResult<Point> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun priviTra(
            type: PointType,
            plate: String
        ): ApiResult<PriviTra> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getCoupons(): ApiResult<List<Coupon>> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun applyCoupon(couponCode: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getSpendPoints(): ApiResult<PointDetailModel> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun deleteCoupon(code: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getMyCoupons(): ApiResult<MyCouponScreenUIModel> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        /**
         * Guests always receive no agreements to approve.
         */
        override suspend fun checkConsents(): ApiResult<List<Agreement>> =
            ApiResult.Success(listOf())

        /**
         * Approval is accepted and discarded, which pairs with the empty list from
         * `checkConsents`.
         */
        override suspend fun approveConsents(request: ApproveConsentRequest): ApiResult<Unit> =
            ApiResult.Success(Unit)

        /**
         * Both the type and ordering arguments are ignored; any combination yields the same error.
         */
        override suspend fun getTransactionHistory(
            type: String,
            orderBy: String
        ): ApiResult<PointHistoryItem> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun sendCouponSMS(couponCode: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun resetApplyCoupon(code: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        /**
         * Marking notifications read succeeds as a no-op, while deleting a single notification
         * below returns the unauthorized error.
         */
        override suspend fun updateUnreadNotificationStatus(): ApiResult<Unit> =
            ApiResult.Success(Unit)

        override suspend fun deleteNotificationModel(pushId: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))
    }
