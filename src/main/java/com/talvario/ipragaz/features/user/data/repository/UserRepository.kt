/*
 * Declares the user-facing calls the app makes, in groups: account and consents, basket and
 * reorder, coupons, plates, points, and notifications. Each one-time call is a suspend function
 * returning ApiResult, so callers handle the outcome through onSuccess and onFailure, as
 * DeliveryVM does with getBasket. The user and the notification list are Flows instead, which keep
 * emitting as they change. The request types come from the user feature's remote request models
 * and are built by the caller.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.domain.model.Agreement
import app.domain.model.DeleteUser
import app.home.model.NotificationModel
import app.model.MyCouponScreenUIModel
import app.model.Plate
import app.model.Point
import app.model.PointDetailModel
import history.PointHistoryItem
import app.model.PriviTra
import app.model.User
import app.result.ApiResult
import com.talvario.ipragaz.features.basket.domain.model.BasketModel
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest
import com.talvario.ipragaz.features.user.domain.model.PointType
import kotlinx.coroutines.flow.Flow

/**
 * The current user's account, basket, coupons, plates and points. UserRepositoryImpl serves a
 * registered user; UserGuestRepositoryImpl serves a guest, answering account-only calls with
 * an UnAuthorizeError.
 */
interface UserRepository {
    /**
     * A stream of the user that collectors keep receiving, beside getUser, which fetches once and
     * wraps the outcome in ApiResult.
     */
    fun observeUser(): Flow<User>
    suspend fun getUser(): ApiResult<User>
    suspend fun updateUser(request: UpdateUserRequest): ApiResult<Unit?>
    suspend fun registerUser(request: RegisterRequest): ApiResult<Unit?>
    suspend fun deleteUser(reason: String): ApiResult<DeleteUser>
    suspend fun setBirthDate(date: String): ApiResult<Boolean>
    suspend fun checkConsents(): ApiResult<List<Agreement>>
    suspend fun approveConsents(request: ApproveConsentRequest): ApiResult<Unit?>

    suspend fun getBasket(): ApiResult<BasketModel>
    suspend fun addProductToBasket(request: AddBasketRequest): ApiResult<ProductModel>
    suspend fun changeEntries(request: AddBasketRequest): ApiResult<ProductModel>
    /**
     * Takes the same request type as adding a product, plus entryNumber, which selects the basket
     * entry whose count changes.
     */
    suspend fun updateProductCount(request: AddBasketRequest, entryNumber: Int): ApiResult<ProductModel>
    suspend fun getHomeOrder(): ApiResult<HomeOrderModel>
    suspend fun addReorder(cartId: String): ApiResult<Unit?>

    suspend fun getCoupons(): ApiResult<List<Coupon>>
    suspend fun applyCoupon(code: String): ApiResult<Unit?>
    suspend fun resetApplyCoupon(code: String): ApiResult<Unit?>
    suspend fun deleteCoupon(code: String): ApiResult<Unit?>
    suspend fun getMyCoupons(): ApiResult<MyCouponScreenUIModel>
    suspend fun sendCouponSMS(couponCode: String): ApiResult<Unit?>

    suspend fun getPlates(): ApiResult<List<Plate>>
    suspend fun savePlate(request: AddPlateRequest): ApiResult<Unit?>
    suspend fun deletePlate(plateName: String): ApiResult<Unit>

    suspend fun getPoint(): ApiResult<Point>
    suspend fun getDetailPoint(): ApiResult<PointDetailModel>
    suspend fun getSpendPoints(): ApiResult<PointDetailModel>
    suspend fun getTransactionHistory(type: String, orderBy: String): ApiResult<PointHistoryItem>
    suspend fun priviTra(type: PointType, plate: String): ApiResult<PriviTra>

    /**
     * A Flow rather than an ApiResult, so it has no failure wrapper and may emit several lists
     * over time.
     */
    fun getNotifications(): Flow<List<NotificationModel>>
    suspend fun updateUnreadNotificationStatus(): ApiResult<Unit?>
    suspend fun deleteNotificationModel(pushId: String): ApiResult<Unit>
}
