package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.home.domain.model.OrderLineModel
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApplyCouponRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ResetCouponRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.PriviTraRequest
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import com.talvario.utility.safeApiCall
import com.obsalio.ObsalioInbox
import user.db.UserDao
import h4.Plate
import app.result.ApiResult
import ha.Retrofit
import j4.UpdateUserRequest
import app.api.ShopApi
import kotlinx.coroutines.withContext
import l4.CategoryCategoryModel
import l4.CouponGroup
import l4.CouponModel
import l4.PlateItem
import l4.PointData
import l4.PointInfo
import l4.PriviTraData
import l4.PriviTraInfoData
import l4.SpendPointsResponse
import l4.SpendResult
import l4.UserInfo
import m4.CartManager
import app.domain.model.Agreement
import app.domain.model.DeleteUser
import D3.BasketDao
import F3.BasketModel
import K9.DispatcherHolder
import Z3.PointHistoryItem
import Z3.TransactionItem
import B.BooleanUtils
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl(private val userCommonRepositoryImpl: UserCommonRepositoryImpl,
                         private val retrofit: Retrofit,
                         private val userDao: UserDao,
                         private val basketDao: BasketDao,
                         private val obsalioManager: ObsalioManager,
                         applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource) : CartManager {


    /**
     * The service is built on first use, so constructing the repository does not touch Retrofit.
     */
    private val userServices: ShopApi by lazy { retrofit.create(ShopApi::class.java) }


    /**
     * The product number is sent as a string, and the point quantity is passed through unchanged.
     * A missing usagePoint flag in the response is read as false.
     */
    override suspend fun priviTra(type: PointType, currentPoint: String): ApiResult<SpendResult?> = safeApiCall(
        call = {
            userServices.priviTra(
                request = PriviTraRequest(
                    product = type.productNumber.toString(), quantity = currentPoint, receiptPhone = null
                )
            )
        },
        mapResponse = { response ->
            SpendResult(
                couponCode = response.couponCode,
                endDate = response.endDate,
                startDate = response.startDate,
                usagePoint = BooleanUtils.orFalse(response.usagePoint)
            )
        })

    override suspend fun changeEntries(request: AddBasketRequest) =
        userCommonRepositoryImpl.changeEntries(request)

    override fun observeUser(): Flow<UserInfo> {
        return userCommonRepositoryImpl.getUserObserve()
    }

    override suspend fun getUser(): ApiResult<UserInfo> = userCommonRepositoryImpl.getUser()

    override suspend fun approveConsents(request: ApproveConsentRequest): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.approveConsents(request)
        },
        mapResponse = {
        })

    /**
     * Wrapped in safeApiCall so a failure in the notification manager comes back as an ApiResult
     * instead of being thrown.
     */
    override suspend fun updateUnreadNotificationStatuis(): ApiResult<Unit?> = safeApiCall(
        call = {
            obsalioManager.updateUnreadNotificationStatus()
        },
        mapResponse = {
        })

    override suspend fun getBasket(): ApiResult<BasketModel> = userCommonRepositoryImpl.getBasket()

    /**
     * After a successful update the user is fetched again so the locally observed user reflects
     * the change. The refetch result is not inspected, so this call reports success even if that
     * refetch fails.
     */
    override suspend fun updateUser(request: UpdateUserRequest): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.updateUser(request)
        },
        mapResponse = {
            withContext(DispatcherHolder.dispatcher) {
                userCommonRepositoryImpl.getUser()
            }
            Unit
        })

    override suspend fun deleteUser(reason: String): ApiResult<DeleteUser?> = safeApiCall(
        call = {
            userServices.deleteUser(reason = reason)
        },
        mapResponse = {
            DeleteUser(refundInfo = it.refundInfo, code = it.code)
        })

    /**
     * The server's updatePoint flag is exposed as showUpdatePoint. The mapping runs on the shared
     * dispatcher.
     */
    override suspend fun getPoint(): ApiResult<PointInfo?> = safeApiCall(call = {
        userServices.getPointInfo()
    },
        mapResponse = {
            withContext(DispatcherHolder.dispatcher) {
                PointInfo(
                    expDateInfo = it.expDateInfo, points = it.points, type = it.type, showUpdatePoint = it.updatePoint
                )
            }
        })

    /**
     * A null transaction list stays null instead of becoming empty. A null entry inside the list
     * still yields a TransactionItem, with every field null. Missing paging flags are read as
     * false.
     */
    override suspend fun getTransactionHistory(page: String, size: String): ApiResult<PointHistoryItem?> = safeApiCall(
        call = {
            userServices.getTransactionHistory(page = page, size = size)
        },
        mapResponse = {
            PointHistoryItem(
                pageNumber = it.pageNumber,
                points = it.points,
                pages = it.pages,
                hasPrevious = BooleanUtils.orFalse(it.hasPrevious),
                transactions = it.transactions?.map { transaction ->
                    TransactionItem(
                        transactionName = transaction?.transactionName,
                        quantity = transaction?.quantity,
                        dateTime = transaction?.dateTime,
                        name = transaction?.name
                    )
                },
                hasNext = BooleanUtils.orFalse(it.hasNext)
            )
        })

    override suspend fun setBirthDate(date: String) =
        userCommonRepositoryImpl.setBirtDate(date)

    /**
     * Uses the same "FULL" order type as getHomeOrder, so the reorder matches the order shown on
     * the home screen.
     */
    override suspend fun addReorder(cartId: String): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.reorderLastOrder(cartId = cartId, orderType = "FULL")
        },
        mapResponse = {
        })

    override suspend fun updateProductCount(request: AddBasketRequest, count: Int) =
        userCommonRepositoryImpl.updateProductCount(count, request)

    override suspend fun saveValue(value: String) {
        userCommonRepositoryImpl.saveValue(value)
    }

    /**
     * Runs the whole call on the shared dispatcher. The cached user's plates are not touched here,
     * so they stay stale until getPlates runs again.
     */
    override suspend fun deletePlate(plateName: String) = withContext(DispatcherHolder.dispatcher) {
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
     * On success the cached user's plates are replaced wholesale by the list the server returns,
     * not appended to. Plates stored here carry a null deletable flag, which getPlates later
     * treats as false.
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
     * The server list is the source of truth: the cached user's plates are overwritten with it, so
     * plates removed remotely vanish locally too. A missing plate name becomes an empty string,
     * and a missing deletable flag becomes false.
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
     * A missing order line list becomes empty, so callers can iterate without null checks.
     */
    override suspend fun getHomeOrder() = safeApiCall(
        call = {
            userServices.getOrderInfo(orderType = "FULL")
        },
        mapResponse = {
            HomeOrderModel(
                id = it.id,
                isPackage = it.isPackage,
                couponCode = it.couponCode,
                orderStatus = it.orderStatus,
                baseOrderStatus = it.baseOrderStatus,
                dealerName = it.dealerName,
                shoppingCoast = it.shoppingCoast,
                orderNumber = it.orderNumber,
                orderLines = it.orderLines.orEmpty().map { line ->
                    OrderLineModel(
                        imgUrl = line.imgUrl,
                        productName = line.productName,
                        quantity = line.quantity,
                        type = line.type,
                        id = line.id
                    )
                },
                reservationOrderDate = it.reservationOrderDate,
                orderDate = it.orderDate,
                orderPoint = it.orderPoint,
                pageno = it.pageno,
                total = it.total
            )
        }
    )

    /**
     * The basket id comes from the local basket table, not from the server, so a basket must
     * already be stored before coupons can be listed.
     */
    override suspend fun getCoupons(): ApiResult<List<Coupon>> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                userServices.getCoupons(basketId = basket.basketId)
            },
            mapResponse = {
                it.couponsResponse.orEmpty().map { couponsResponse ->
                    Coupon(
                        campaignName = couponsResponse.campaign_name,
                        couponState = BooleanUtils.orFalse(couponsResponse.coupon_state),
                        end_date = couponsResponse.end_date,
                        start_date = couponsResponse.start_date,
                        coupons = couponsResponse.coupons,
                        discountAmount = couponsResponse.discount_amount,
                        discountType = couponsResponse.discount_type,
                    )
                }
            }
        )
    }

    override suspend fun registerUser(request: RegisterRequest): ApiResult<Unit?> {
        return ApiResult.Success(Unit)
    }

    /**
     * The basket id is read from the local basket table before the request, so the coupon applies
     * to the basket currently cached on the device.
     */
    override suspend fun applyCoupon(code: String): ApiResult<Unit?> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                userServices.applyCoupon(
                    request = ApplyCouponRequest(
                        code = code, basketId = basket.basketId
                    )
                )
            },
            mapResponse = {
            })
    }

    /**
     * Uses the same locally cached basket id as applyCoupon, so the reset targets that same
     * basket.
     */
    override suspend fun resetApplyCoupon(code: String): ApiResult<Unit?> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                userServices.resetApplyCoupon(
                    request = ResetCouponRequest(
                        code = code,
                        basketId = basket.basketId
                    )
                )
            },
            mapResponse = {
            })
    }

    /**
     * The basket id here is taken from the stored user record rather than from the basket table
     * used by the coupon calls.
     */
    override suspend fun getSpendPoints(): ApiResult<SpendPointsResponse?> {
        val user = userDao.getUser()
        return safeApiCall(
            call = {
                userServices.getSpendPoints(basketId = user.basketId)
            },
            mapResponse = {
                SpendPointsResponse(
                    basketAmount = it.basketAmount,
                    point = PointData(
                        priviTra = it.point?.spent_point,
                        restOfPoint = it.point?.remaining_point,
                        defaultPriviTra = it.point?.spent_point_details?.let { details ->
                            PriviTraInfoData(
                                point = details.point,
                                productNumber = details.product_number,
                                amount = details.amount
                            )
                        },
                        spendPoints = it.point?.other_points?.map { point ->
                            PriviTraData(
                                priviTra = point.spent_point,
                                productNumber = point.product_number,
                                amount = point.amount,
                            )
                        },
                    )
                )
            })
    }

    /**
     * The basket is reloaded after the coupon is removed so cached totals match the server. The
     * reload result is discarded and does not affect the returned value.
     */
    override suspend fun deleteCoupon(code: String): ApiResult<Unit?> {
        val basket = basketDao.getBasket()
        return safeApiCall(call = {
            userServices.deleteCoupon(basketId = basket.basketId, code = code)
        },
            mapResponse = {
                getBasket()
                Unit
            })
    }

    /**
     * Each coupon group that is absent in the response becomes an empty list, as does a category's
     * coupon list, so the UI never receives null collections.
     */
    override suspend fun getMyCoupons(): ApiResult<CouponGroup?> = safeApiCall(
        call = {
            userServices.getDDEngineCoupons()
        },
        mapResponse = { response ->
            CouponGroup(
                generalCoupons = response.generalCoupons.orEmpty().map { coupon ->
                    CouponModel(
                        frequencyLimit = coupon.frequencyLimit,
                        couponExpireDate = coupon.couponExpireDate,
                        couponCode = coupon.couponCode,
                        couponDescription = coupon.couponDescription,
                        tag = coupon.tag,
                        expireDay = coupon.expireDay
                    )
                },
                personalCoupons = response.personalCoupons.orEmpty().map { coupon ->
                    CouponModel(
                        frequencyLimit = coupon.frequencyLimit,
                        couponExpireDate = coupon.couponExpireDate,
                        couponCode = coupon.couponCode,
                        couponDescription = coupon.couponDescription,
                        tag = coupon.tag,
                        expireDay = coupon.expireDay
                    )
                },
                categories = response.categoryCoupons.orEmpty().map { category ->
                    CategoryCategoryModel(
                        categoryName = category.categoryName,
                        coupons = category.coupons.orEmpty().map { coupon ->
                            CouponModel(
                                frequencyLimit = coupon.frequencyLimit,
                                couponExpireDate = coupon.couponExpireDate,
                                couponCode = coupon.couponCode,
                                couponDescription = coupon.couponDescription,
                                tag = coupon.tag,
                                expireDay = coupon.expireDay
                            )
                        }
                    )
                }
            )
        })

    override suspend fun sendCouponSMS(couponCode: String): ApiResult<Unit?> = safeApiCall(
        call = {
            userServices.getSmsCouponDetail(couponCode = couponCode)
        },
        mapResponse = {
        })

    /**
     * Maps the same shape as getSpendPoints, but the source field is points instead of point. A
     * missing points block leaves every point value null rather than failing.
     */
    override suspend fun getDetailPoint(): ApiResult<SpendPointsResponse> {
        return safeApiCall(
            call = {
                userServices.getPointDetails()
            },
            mapResponse = {
                SpendPointsResponse(
                    basketAmount = it.basketAmount,
                    point = PointData(
                        priviTra = it.points?.spent_point,
                        restOfPoint = it.points?.remaining_point,
                        defaultPriviTra = it.points?.spent_point_details?.let { point ->
                            PriviTraInfoData(
                                point = point.point,
                                productNumber = point.product_number,
                                amount = point.amount
                            )
                        },
                        spendPoints = it.points?.other_points?.map { points ->
                            PriviTraData(
                                priviTra = points.spent_point,
                                productNumber = points.product_number,
                                amount = points.amount
                            )
                        })
                )
            })
    }

    override fun getNotifications() = obsalioManager.getNotifications()

    /**
     * A missing consent list is mapped to an empty list rather than an error.
     */
    override suspend fun checkConsents() = safeApiCall(
        call = { userServices.checkConsents() },
        mapResponse = {
            it.consentModel.orEmpty().map { consent ->
                Agreement(
                    accepted = consent.accepted,
                    code = consent.code,
                    description = consent.description,
                    updated = consent.updated
                )
            }
        }
    )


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
            mapResponse = {
            })
    }

}
