/*
 * Exposes user, points, plates, coupons, consents and notifications data through the CartManager
 * interface, built on a ShopApi service, local DAOs, an ObsalioManager and a shared
 * UserCommonRepositoryImpl. Most remote methods pass a call block and a mapResponse block to
 * safeApiCall; the mapResponse block turns the response into the domain type. Some methods write
 * to local storage in their mapResponse block, so the stored user stays in step with the server.
 * Basket and profile operations that other features also need are handed to the common repository,
 * not done here.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.safeApiCall
import com.obsalio.ObsalioInbox
import user.db.UserDao
import app.data.entity.PlateEntity as Plate
import app.result.ApiResult
import retrofit2.Retrofit
import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest
import app.api.ShopApi
import app.api.getOrderInfo
import app.api.getSmsCouponDetail
import app.api.reorderLastOrder
import kotlinx.coroutines.withContext
import app.model.MyCouponScreenUIModel
import app.model.Plate as PlateItem
import app.model.Point
import app.model.PriviTra
import app.model.PointDetailModel as SpendPointsResponse
import app.model.User as UserInfo
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import app.domain.model.Agreement
import app.domain.model.DeleteUser
import app.basket.BasketDao
import com.talvario.ipragaz.features.basket.domain.model.BasketModel
import kotlinx.coroutines.Dispatchers
import history.PointHistoryItem
import util.BooleanUtils
import kotlinx.coroutines.flow.Flow

/**
 * applicationMemoryLocalDataSource is a constructor parameter only, not a property, so no method
 * below can read it.
 */
class UserRepositoryImpl(private val userCommonRepositoryImpl: UserCommonRepositoryImpl,
                         private val retrofit: Retrofit,
                         internal val userDao: UserDao,
                         private val basketDao: BasketDao,
                         private val obsalioManager: ObsalioManager,
                         applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource) : CartManager {


    /**
     * The ShopApi service is created from retrofit on first access and reused afterwards, so
     * building this repository does not touch Retrofit.
     */
    private val userServices: ShopApi by lazy { retrofit.create(ShopApi::class.java) }

    // The names the repository's step functions use.
    internal val shopApi: ShopApi get() = userServices
    internal val commonRepository: UserCommonRepositoryImpl get() = userCommonRepositoryImpl

    /**
     * Asks for the one-time code to spend points on the given product at a station.
     */
    override suspend fun priviTra(type: PointType, plate: String): ApiResult<PriviTra> = safeApiCall(
        call = {
            priviTraOtp(type, plate)
        },
        mapResponse = { response ->
            response.toSpendResult()
        })

    /**
     * Basket entry changes go to the common repository unchanged, so its local and remote handling
     * apply here too.
     */
    override suspend fun changeEntries(request: AddBasketRequest) =
        userCommonRepositoryImpl.changeEntries(request)

    /**
     * The user stream and the one-shot getUser both come from the common repository, so they read
     * the same user source.
     */
    override fun observeUser(): Flow<UserInfo> {
        return userCommonRepositoryImpl.getUserObserve()
    }

    override suspend fun getUser(): ApiResult<UserInfo> = userCommonRepositoryImpl.getUser()

    /**
     * The mapResponse block is empty, so a successful call yields Unit and the response body is
     * discarded.
     */
    override suspend fun approveConsents(request: ApproveConsentRequest): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.approveConsents(request)
        },
        mapResponse = {
        })

    /**
     * This call goes to the ObsalioManager rather than ShopApi, yet it still runs inside
     * safeApiCall like the network calls.
     */
    override suspend fun updateUnreadNotificationStatus(): ApiResult<Unit?> = safeApiCall(
        call = {
            obsalioManager.updateUnreadNotificationStatus()
        },
        mapResponse = {
        })

    override suspend fun getBasket(): ApiResult<BasketModel> = userCommonRepositoryImpl.getBasket()

    /**
     * After the update succeeds, the user is fetched again through the common repository on
     * Dispatchers.IO before Unit is returned; the fetched result itself is not passed back.
     */
    override suspend fun updateUser(request: UpdateUserRequest): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.updateUser(request)
        },
        mapResponse = {
            withContext(Dispatchers.IO) {
                userCommonRepositoryImpl.getUser()
            }
            Unit
        })

    /**
     * The id sent is the stored user's userType?.userBasketId; when userType or the id is null,
     * orEmpty sends an empty string.
     */
    override suspend fun deleteUser(reason: String): ApiResult<DeleteUser> = safeApiCall(
        call = {
            userServices.deleteUser(userId = userDao.getUser().userType?.userBasketId.orEmpty())
        },
        mapResponse = {
            deleteUser3(it)
        })

    override suspend fun getPoint(): ApiResult<Point> = safeApiCall(call = {
        userServices.getPointInfo()
    },
        mapResponse = {
            getPointInfo(it)
        })

    /**
     * The type and orderBy values are forwarded unchanged to getTransactionHistory2.
     */
    override suspend fun getTransactionHistory(type: String, orderBy: String): ApiResult<PointHistoryItem> = safeApiCall(
        call = {
            getTransactionHistory2(type, orderBy)
        },
        mapResponse = {
            it.toPointHistoryItem()
        })

    /**
     * The common repository's setBirtDate is called under that name.
     */
    override suspend fun setBirthDate(date: String) =
        userCommonRepositoryImpl.setBirtDate(date)

    /**
     * The cart is reordered with the fixed orderType "FULL", which is the same value getHomeOrder
     * sends.
     */
    override suspend fun addReorder(cartId: String): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.reorderLastOrder(cartId = cartId, orderType = "FULL")
        },
        mapResponse = {
        })

    /**
     * The common repository takes the count first and the request second, the reverse of this
     * method's order.
     */
    override suspend fun updateProductCount(request: AddBasketRequest, count: Int) =
        userCommonRepositoryImpl.updateProductCount(count, request)

    /**
     * This method alone wraps safeApiCall in withContext(Dispatchers.IO).
     */
    override suspend fun deletePlate(plateName: String) = withContext(Dispatchers.IO) {
        safeApiCall(
            call = {
                userServices.deleteCar(
                    plate = plateName
                )
            },
            mapResponse = {
            })
    }

    /**
     * On success the stored user's plates are replaced with every car in the response, and
     * deletable is left null. For example, cars with plateResponse "34AB12" and null are stored as
     * plates "34AB12" and "".
     */
    override suspend fun savePlate(request: AddPlateRequest): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.addCar(
                request = request
            )
        },
        mapResponse = {
            val user = userDao.getUser()
            val plates = it.carsResponse.orEmpty().map { car -> Plate(name = car.plateResponse.orEmpty(), deletable = null) }
            userDao.updateUser(user.copy(plates = plates))
        })

    /**
     * The server list overwrites the stored plates, and the returned PlateItems are built from
     * that same list, so the caller and the DAO see the same plates. A null car.deletable is
     * passed through BooleanUtils.orFalse before it is stored.
     */
    override suspend fun getPlates(): ApiResult<List<PlateItem>> = safeApiCall(
        call = {
            userServices.getCars()
        },
        mapResponse = {
            val user = userDao.getUser()
            val plates = it.carsResponse.orEmpty().map { car ->
                Plate(name = car.plateResponse.orEmpty(), deletable = BooleanUtils.orFalse(car.deletable))
            }
            userDao.updateUser(user.copy(plates = plates))
            plates.map { plate -> PlateItem(plate.name, BooleanUtils.orFalse(plate.deletable)) }
        })

    override suspend fun addProductToBasket(request: AddBasketRequest) =
        userCommonRepositoryImpl.addProductToBasket(request)

    /**
     * The response is mapped to a HomeOrderModel by its toHomeOrderModel extension.
     */
    override suspend fun getHomeOrder() = safeApiCall(
        call = {
            userServices.getOrderInfo(orderType = "FULL")
        },
        mapResponse = {
            it.toHomeOrderModel()
        }
    )

    override suspend fun getCoupons(): ApiResult<List<Coupon>> {
        // The basket is read from the local BasketDao once, before the request, and handed to
        // getCoupons2; the applyCoupon, resetApplyCoupon and deleteCoupon methods follow the same
        // pattern.
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                getCoupons2(userServices, basket)
            },
            mapResponse = {
                toCoupons(it)
            }
        )
    }

    override suspend fun registerUser(request: RegisterRequest): ApiResult<Unit?> {
        return ApiResult.Success(Unit)
    }

    override suspend fun applyCoupon(code: String): ApiResult<Unit?> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                applyCoupon2(userServices, basket, code)
            },
            mapResponse = {
            })
    }

    override suspend fun resetApplyCoupon(code: String): ApiResult<Unit?> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                resetApplyCoupon(basket, code)
            },
            mapResponse = {
            })
    }

    /**
     * Points the user can spend in their city and county.
     */
    override suspend fun getSpendPoints(): ApiResult<SpendPointsResponse> {
        // The stored user is read before the call, so the points lookup uses whatever the DAO
        // holds at that moment.
        val user = userDao.getUser()
        return safeApiCall(
            call = {
                getSpendPointsFor(user)
            },
            mapResponse = {
                getPriviTraDetail(it)
            })
    }

    /**
     * After a successful delete, this repository's getBasket runs to refresh the basket through
     * the common repository; its result is ignored and Unit is returned.
     */
    override suspend fun deleteCoupon(code: String): ApiResult<Unit?> {
        val basket = basketDao.getBasket()
        return safeApiCall(call = {
            deleteCoupon2(userServices, basket, code)
        },
            mapResponse = {
                getBasket()
                Unit
            })
    }

    /**
     * The coupon groups for the screen come from the response's toCouponGroup mapping.
     */
    override suspend fun getMyCoupons(): ApiResult<MyCouponScreenUIModel> = safeApiCall(
        call = {
            userServices.getDDEngineCoupons()
        },
        mapResponse = { response ->
            response.toCouponGroup()
        })

    /**
     * The coupon SMS is triggered through the getSmsCouponDetail extension; a success yields Unit.
     */
    override suspend fun sendCouponSMS(couponCode: String): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.getSmsCouponDetail(couponCode = couponCode)
        },
        mapResponse = {
        })

    /**
     * Both this method and getSpendPoints return the PointDetailModel type, but this one calls
     * getPointDetails with no user data and maps through getDetailPointResult.
     */
    override suspend fun getDetailPoint(): ApiResult<SpendPointsResponse> {
        return safeApiCall(
            call = {
                userServices.getPointDetails()
            },
            mapResponse = {
                getDetailPointResult(it)
            })
    }

    /**
     * This method is not suspending, so it returns ObsalioManager's notifications directly,
     * without safeApiCall.
     */
    override fun getNotifications() = obsalioManager.getNotifications()

    override suspend fun checkConsents() = safeApiCall(
        call = { userServices.checkConsents() },
        mapResponse = {
            checkConsents3(it)
        }
    )


    /**
     * Only pushes whose pushId equals the argument are updated; if none match, updateStatus gets
     * an empty list.
     */
    override suspend fun deleteNotificationModel(pushId: String): ApiResult<Unit> {
        return safeApiCall(call = {
            val inbox: ObsalioInbox = obsalioManager.notification
            val pushObjects = inbox.pushObjects().filter { it.pushId == pushId }
            // status 4 marks the matching pushes as deleted in the inbox
            inbox.updateStatus(pushObjects, 4) { }
        },
            mapResponse = {
            })
    }

}
