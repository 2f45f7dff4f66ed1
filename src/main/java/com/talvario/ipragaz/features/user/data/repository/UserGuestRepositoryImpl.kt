package com.talvario.ipragaz.features.user.data.repository

import app.domain.model.Agreement
import app.domain.model.DeleteUser
import basket.Basket
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.OtpValidationResponse
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.handleResponse
import com.google.android.gms.internal.measurement.b2_2
import dispatchers.DispatcherHolder
import extensions.BooleanUtils
import flows.ObservableFlow
import ha.x_2
import kotlinx.coroutines.flow.CallbackFlowBuilder
import kotlinx.coroutines.withContext
import mappers.UserMapper
import pointhistory.PointHistoryItem
import app.result.ApiResult
import app.configuration.dao.ApplicationSettingDao
import app.auth.TokenStorage
import user.db.UserDao
import userentity.City2
import userentity.County2
import usermodel.CouponGroup
import usermodel.PlateItem
import usermodel.PointInfo
import usermodel.SpendPointsResponse
import usermodel.SpendResult
import usermodel.UserInfo
import userrepository.CartManager
import app.api.ShopApi
import userupdate.UserUpdate

/**
 * User repository for guest sessions: account-only operations fail with
 * [ApplixusThrowable.UnAuthorizeError], basket operations go to [UserCommonRepositoryImpl].
 */
class UserGuestRepositoryImpl(
    private val userDao: UserDao,
    private val userCommonRepositoryImpl: UserCommonRepositoryImpl,
    private val retrofit: x_2,
    private val obsalioManager: ObsalioManager,
    private val applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource,
    private val coreSharedPref: TokenStorage,
    private val applicationSettingDao: ApplicationSettingDao
) : CartManager {

    private val userServices by lazy { retrofit.b(ShopApi::class.java) }


    override suspend fun registerUser(request: RegisterRequest): ApiResult<Unit> {
        return withContext(DispatcherHolder.io) {
            handleResponse(
                apiCall = {
                    userServices.registerUser(
                        request.copy(
                            token = applicationMemoryLocalDataSource.deviceToken,
                            ctcustomerId = userDao.getUser().customerId,
                        )
                    )
                },
                mapper = { otpValidationResponse: OtpValidationResponse ->
                    otpValidationResponse.userPK?.let {
                        if (it.isNotEmpty()) {
                            obsalioManager.updateObsalioUser(it)
                        }

                    }
                    coreSharedPref.saveAuthorizationToken(otpValidationResponse.authResponse?.accessToken.orEmpty())
                    coreSharedPref.saveRefreshToken(otpValidationResponse.authResponse?.refreshToken.orEmpty())
                    userCommonRepositoryImpl.setRegisterUser()
                    val applicationSetting = applicationSettingDao.getApplicationSetting()
                    applicationSettingDao.updateApplicationSetting(
                        applicationSetting.copy(
                            showTutorial = BooleanUtils.orFalse(
                                (otpValidationResponse.showTutorial)
                            )
                        )
                    )
                }
            )
        }

    }

    override suspend fun updateUser(user: UserUpdate): ApiResult<Unit> {
        return withContext(DispatcherHolder.io) {
            val currentUser = userDao.getUser()
            userDao.updateUser(
                currentUser.copy(
                    city = City2(
                        user.city?.isocode.orEmpty(),
                        user.city?.name.orEmpty()
                    ),
                    county = County2(
                        user.county?.isocode.orEmpty(),
                        user.county?.name.orEmpty()
                    )
                )
            )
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
        return userCommonRepositoryImpl.updateProductCount(currentQuantity, request)

    }

    override suspend fun getBasket(): ApiResult<Basket> {
        return userCommonRepositoryImpl.getBasket()
    }

    override suspend fun deleteCar(plate: String): ApiResult<Unit> =
        ApiResult.Success(Unit)


    override suspend fun getCars(): ApiResult<List<PlateItem>> =
        ApiResult.Success(listOf())

    override suspend fun addCar(request: AddPlateRequest): ApiResult<Unit> =
        ApiResult.Success(Unit)


    override suspend fun syncUser(deviceToken: String) {
        userCommonRepositoryImpl.syncUser(deviceToken)
    }

    override suspend fun getUser(): ApiResult<UserInfo> {
        return ApiResult.Success(UserMapper.toUserInfo(userDao.getUser()))
    }


    override fun getUserObserve(): ObservableFlow {
        return userCommonRepositoryImpl.getUserObserve()
    }

    override fun getNotifications(): CallbackFlowBuilder {
        return b2_2.a {

        }
    }

        override suspend fun mergeCarts(): ApiResult<Unit> =
            ApiResult.Success(Unit)

        override suspend fun getPointsSummary(): ApiResult<SpendPointsResponse> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getHomeOrder(): ApiResult<HomeOrderModel> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun reorderLastOrder(orderUid: String): ApiResult<Unit> =
            ApiResult.Success(Unit)

        override suspend fun deleteUser(reason: String): ApiResult<DeleteUser> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))


        override suspend fun removeCar(plate: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun unlinkCar(plate: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun setBirthDate(date: String): ApiResult<Boolean> =
            userCommonRepositoryImpl.setBirtDate(date)


        override suspend fun getPointInfo(): ApiResult<PointInfo> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun spendPoints(
            pointType: PointType,
            id: String
        ): ApiResult<SpendResult> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getCoupons(): ApiResult<List<Coupon>> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun applyCoupon(couponCode: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getSpendPointsSummary(): ApiResult<SpendPointsResponse> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun removeCoupon(couponCode: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getCouponGroups(): ApiResult<CouponGroup> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun getAgreements(): ApiResult<List<Agreement>> =
            ApiResult.Success(listOf())

        override suspend fun approveConsents(request: ApproveConsentRequest): ApiResult<Unit> =
            ApiResult.Success(Unit)

        override suspend fun getTransactionHistory(
            page: String,
            pageType: String
        ): ApiResult<PointHistoryItem> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))

        override suspend fun activateCoupon(couponCode: String): ApiResult<Unit> =
            ApiResult.Error(ApplixusThrowable.UnAuthorizeError(""))
    }
