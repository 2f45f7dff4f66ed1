package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import app.data.entity.PlateEntity
import app.basket.BasketDao
import app.domain.model.Agreement
import app.domain.model.DeleteUser
import app.model.MyCouponScreenUIModel
import app.model.Plate
import app.model.Point
import app.model.PointDetailModel
import app.model.PriviTra
import app.model.User
import app.result.ApiResult
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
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
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.safeApiCall
import com.obsalio.ObsalioInbox
import history.PointHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import user.db.UserDao
import util.BooleanUtils

class UserRepositoryImpl(internal val commonRepository: UserCommonRepositoryImpl,
                         private val retrofit: Retrofit,
                         internal val userDao: UserDao,
                         internal val basketDao: BasketDao,
                         private val obsalioManager: ObsalioManager,
                         applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource) : UserRepository {


    /**
     * The service is built on first use, so constructing the repository does not touch Retrofit.
     */
    internal val shopApi: ShopApi by lazy { retrofit.create(ShopApi::class.java) }


    /**
     * Asks for the one-time code to spend points on the given product at a station.
     */
    override suspend fun priviTra(type: PointType, plate: String): ApiResult<PriviTra> = safeApiCall(
        call = { priviTraOtp(type, plate) },
        mapResponse = { it.toSpendResult() })

    override suspend fun changeEntries(request: AddBasketRequest) =
        commonRepository.changeEntries(request)

    override fun observeUser(): Flow<User> = commonRepository.getUserObserve()

    override suspend fun getUser(): ApiResult<User> = commonRepository.getUser()

    override suspend fun approveConsents(request: ApproveConsentRequest): ApiResult<Unit> = safeApiCall(
        call = { shopApi.approveConsents(request) },
        mapResponse = { approveConsents3(it) })

    /**
     * Wrapped in safeApiCall so a failure in the notification manager comes back as an ApiResult
     * instead of being thrown.
     */
    override suspend fun updateUnreadNotificationStatus(): ApiResult<Unit> = safeApiCall(
        call = { obsalioManager.updateUnreadNotificationStatus() },
        mapResponse = { updateUnreadNotificationStatusDone(it) })

    override suspend fun getBasket(): ApiResult<BasketModel> = commonRepository.getBasket()

    /**
     * After a successful update the user is fetched again so the locally observed user reflects
     * the change. The refetch result is not inspected, so this call reports success even if that
     * refetch fails.
     */
    override suspend fun updateUser(request: UpdateUserRequest): ApiResult<Unit> = safeApiCall(
        call = { shopApi.updateUser(request) },
        mapResponse = { updateUserAsync(); Unit })

    override suspend fun deleteUser(reason: String): ApiResult<DeleteUser> = safeApiCall(
        call = { shopApi.deleteUser(userId = userDao.getUser().userType?.userBasketId.orEmpty()) },
        mapResponse = { deleteUser3(it) })

    override suspend fun getPoint(): ApiResult<Point> = safeApiCall(
        call = { shopApi.getPointInfo() },
        mapResponse = { getPointInfo(it) })

    override suspend fun getTransactionHistory(type: String, orderBy: String): ApiResult<PointHistoryItem> = safeApiCall(
        call = { getTransactionHistory2(type, orderBy) },
        mapResponse = { it.toPointHistoryItem() })

    override suspend fun setBirthDate(date: String) =
        commonRepository.setBirtDate(date)

    /**
     * Uses the same "FULL" fields as getHomeOrder, so the reorder matches the order shown on
     * the home screen.
     */
    override suspend fun addReorder(cartId: String): ApiResult<Unit> = safeApiCall(
        call = { shopApi.reorderLastOrder(code = cartId, fields = "FULL") },
        mapResponse = { addReorder3(it) })

    override suspend fun updateProductCount(request: AddBasketRequest, count: Int) =
        commonRepository.runUpdateProductCount(count, request)

    /**
     * Runs the whole call on the IO dispatcher. The cached user's plates are not touched here,
     * so they stay stale until getPlates runs again.
     */
    override suspend fun deletePlate(plateName: String) = withContext(Dispatchers.IO) {
        safeApiCall(
            call = { deletePlate21(shopApi, plateName) },
            mapResponse = { deletePlate22(it) })
    }

    /**
     * On success the cached user's plates are replaced wholesale by the list the server returns,
     * not appended to.
     */
    override suspend fun savePlate(request: AddPlateRequest): ApiResult<Unit> = safeApiCall(
        call = { shopApi.addCar(request = request) },
        mapResponse = { savePlates(it); Unit })

    /**
     * The server list is the source of truth: the cached user's plates are overwritten with it, so
     * plates removed remotely vanish locally too. A missing plate name becomes an empty string,
     * and a missing deletable flag becomes false.
     */
    override suspend fun getPlates(): ApiResult<List<Plate>> = safeApiCall(
        call = { shopApi.getCars() },
        mapResponse = { savePlates(it).map { plate -> Plate(plate.plate, BooleanUtils.orFalse(plate.deletable)) } })

    override suspend fun addProductToBasket(request: AddBasketRequest) =
        commonRepository.addProductToBasket(request)

    override suspend fun getHomeOrder(): ApiResult<HomeOrderModel> = safeApiCall(
        call = { shopApi.getOrderInfo(fields = "FULL") },
        mapResponse = { it.toHomeOrderModel() })

    /**
     * The cart id comes from the local basket table, not from the server, so a basket must
     * already be stored before coupons can be listed.
     */
    override suspend fun getCoupons(): ApiResult<List<Coupon>> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = { getCoupons2(shopApi, basket) },
            mapResponse = { toCoupons(it) })
    }

    override suspend fun registerUser(request: RegisterRequest): ApiResult<Unit> {
        return ApiResult.Success(Unit)
    }

    /**
     * The cart id is read from the local basket table before the request, so the coupon applies
     * to the basket currently cached on the device.
     */
    override suspend fun applyCoupon(code: String): ApiResult<Unit> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = { applyCoupon2(shopApi, basket, code) },
            mapResponse = { applyCoupon3(it) })
    }

    /**
     * Uses the same locally cached cart id as applyCoupon, so the reset targets that same
     * basket.
     */
    override suspend fun resetApplyCoupon(code: String): ApiResult<Unit> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = { resetApplyCoupon(basket, code) },
            mapResponse = { resetApplyCouponDone(it) })
    }

    /**
     * Points the user can spend in their city and county.
     */
    override suspend fun getSpendPoints(): ApiResult<PointDetailModel> {
        val user = userDao.getUser()
        return safeApiCall(
            call = { getSpendPointsFor(user) },
            mapResponse = { getPriviTraDetail(it) })
    }

    /**
     * The basket is reloaded after the coupon is removed so cached totals match the server. The
     * reload result is discarded and does not affect the returned value.
     */
    override suspend fun deleteCoupon(code: String): ApiResult<Unit> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = { deleteCoupon2(shopApi, basket, code) },
            mapResponse = { deleteCoupon3(commonRepository, it) })
    }

    override suspend fun getMyCoupons(): ApiResult<MyCouponScreenUIModel> = safeApiCall(
        call = { shopApi.getDDEngineCoupons() },
        mapResponse = { it.toCouponGroup() })

    override suspend fun sendCouponSMS(couponCode: String): ApiResult<Unit> = safeApiCall(
        call = { shopApi.getSmsCouponDetail(codeId = couponCode) },
        mapResponse = { sendCouponSmsDone(it) })

    override suspend fun getDetailPoint(): ApiResult<PointDetailModel> = safeApiCall(
        call = { shopApi.getPointDetails() },
        mapResponse = { getDetailPointResult(it) })

    override fun getNotifications() = obsalioManager.getNotifications()

    /**
     * Stores the server's plate list on the cached user; a missing plate name becomes an empty
     * string.
     */
    private suspend fun savePlates(response: AddPlateRequest): List<PlateEntity> {
        val user = userDao.getUser()
        val plates = response.carsResponse.orEmpty().map { car -> PlateEntity(plate = car.plateResponse.orEmpty(), deletable = car.deletable) }
        userDao.updateUser(user.copy(plates = plates))
        return plates
    }

    /**
     * A missing consent list is mapped to an empty list rather than an error.
     */
    override suspend fun checkConsents(): ApiResult<List<Agreement>> = safeApiCall(
        call = { shopApi.checkConsents() },
        mapResponse = { checkConsents3(it) })


    /**
     * If no push matches the id, an empty list is passed to the status update. The completion
     * callback ignores its result, so success here only means no exception was thrown.
     */
    override suspend fun deleteNotificationModel(pushId: String): ApiResult<Unit> {
        return safeApiCall(call = {
            val inbox: ObsalioInbox = obsalioManager.notification
            val pushObjects = inbox.pushObjects().filter { it.pushId == pushId }
            // status 4 marks the matching pushes as deleted in the inbox
            inbox.updateStatus(pushObjects, 4) { }
        },
            mapResponse = { deleteNotificationModel3(it) })
    }

}
