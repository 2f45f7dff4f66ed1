/*
 * Fetches delivery and payment data from remote services and sends the user's delivery choices
 * back to them: payment methods, dealers, delivery days and points, slots and agreements. Request
 * values come from the stored user, the address repository, the basket table and the in-memory
 * application state, so those must be filled before the matching method is called. Every method
 * except getLastOrderInfo runs its request inside safeApiCall, with an errorHandler that turns the
 * thrown error's message into a CommonError. getLastOrderInfo instead builds an order summary from
 * local sources only and returns it as a Success.
 */
package com.talvario.ipragaz.features.payment.data.repository

import K9.E_2
import app.basket.BasketDao
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.utility.safeApiCall
import ha.x_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.DeliverySlot
import model.LastOrderInfo
import model.MpiInfo
import model.PaymentMethod
import repository.DeliveryAndPaymentRepository
import response.AddressCheck
import response.Agreement
import result.ApiResult
import service.ApplicationService
import service.DeliveryService
import user.db.UserDao

/**
 * Keeps no mutable state of its own; its only fields are the injected sources and the two lazily
 * built service proxies.
 */
class DeliveryAndPaymentRepositoryImpl(
    private val retrofit: x_2,
    private val userDao: UserDao,
    private val addressRepository: AddressRepositoryImpl,
    private val basketDao: BasketDao,
    private val applicationLocalDataSource: ApplicationMemoryLocalDataSource,
) : DeliveryAndPaymentRepository {
    private val deliveryServices by lazy { retrofit.create(DeliveryService::class.java) }
    /**
     * Both proxies are built by retrofit.create on first access and then reused for the life of
     * this repository; getDeliveryPointPos is the only method that goes through
     * applicationServices.
     */
    private val applicationServices by lazy { retrofit.create(ApplicationService::class.java) }

    /**
     * Runs the whole request on the E_2.b context and maps the response into domain PaymentMethod
     * objects.
     */
    override suspend fun getAllPayment(deliveryType: String): ApiResult<List<PaymentMethod>> = withContext(E_2.b) {
        // The address is the active address only when both it and the stored user are non-null;
        // the active address flow is read twice, once to test and once to use.
        safeApiCall(
            call = {
                val user = userDao.getUser()
                val address = if (addressRepository.activeAddress.first() != null && user != null) {
                    addressRepository.activeAddress.first()
                } else {
                    // This branch also runs when an active address exists but the user is null, so
                    // user!! throws; the trailing !! throws when no default address exists either.
                    val defaultAddress = addressRepository.getDefaultAddressEntity(user!!.userId)

                    defaultAddress
                }!!
                requestMapOf(
                    "userSapId" to address.userSapId,
                    "isLogisticRequest" to "0",
                    "datatype" to "PUBLIC",
                ).run {
                    // Keyed by the chosen address's userSapId, with the same fixed logistic and
                    // datatype flags that getAgreement and chooseDeliveryPointSlot send.
                    deliveryServices.getAllPaymentMethodList(
                        this@run,
                    )
                }.run {
                    map {
                        // Each parent keeps its label, card info, mpi lookup, mpi display fields
                        // and tmEnabled, while each child is reduced to the name, type and card
                        // number from its own mpiInfo.
                        PaymentMethod(
                            methodName = it.label,
                            cardName = it.cardInfo.nameOnCard,
                            cardNumber = it.cardInfo.cardNumber,
                            methodType = it.methodType,
                            mpiLookup = it.mpiLookup,
                            childMethods = it.children.map { child ->
                                PaymentMethod(
                                    methodName = child.mpiInfo.name,
                                    methodType = child.mpiInfo.type,
                                    cardNumber = child.mpiInfo.cardNumber,
                                )
                            },
                            mpiInfo = MpiInfo(
                                imgUrl = it.mpiInfo.imgUrl,
                                header = it.mpiInfo.header,
                                text = it.mpiInfo.text,
                            ),
                            tmEnabled = it.tmEnabled,
                        )
                    }
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    /**
     * Passes clientId straight through, with no request map.
     */
    override suspend fun isThereAddress(clientId: String): ApiResult<AddressCheck> =
        safeApiCall(
            call = { deliveryServices.hasAddress(clientId) },
            errorHandler = {
                CommonError(it.message)
            },
        )

    override suspend fun getDealers(
    ): ApiResult<List<String>> =
        safeApiCall(
            call = {
                requestMapOf(
                    "compatibleOrderCodes" to applicationLocalDataSource.app.compatibleOrderCodes.joinToString(","),
                ).run {
                    // The in-memory compatibleOrderCodes are joined with commas, so ["A1","B2"] is
                    // sent as "A1,B2".
                    deliveryServices.getDealers(this@run)
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )

    override suspend fun getDeliveryDays(): ApiResult<List<String>> {
        // The user is read before safeApiCall starts, so an exception from getUser reaches the
        // caller instead of the errorHandler; getDeliveryPoints, setDeliveryModeToCart,
        // getAgreement and chooseDeliveryPointSlot read the basket the same way.
        val user = userDao.getUser()
        return safeApiCall(
            call = {
                requestMapOf(
                    "clientId" to user.clientId,
                    "isLogisticRequest" to "0",
                    "address" to user.geoFilter,
                    "jsessionid" to applicationLocalDataSource.app.xJSessionId,
                ).run {
                    // The map is passed through requestCustomBody before it is sent, unlike the
                    // plain maps in getDealers or getAgreement.
                    requestCustomBody(
                        this@run,
                    ).run {
                        deliveryServices.getDeliveryDays(this@run)
                    }
                }.run {
                    // Only the day of each returned entry is kept, giving day strings in the order
                    // the service returned them.
                    map {
                        it.day
                    }
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    /**
     * Sends the user's geoFilter as key1; the four current keys carry fixed literals equal to
     * their own names, and the result carries nothing beyond Unit.
     */
    override suspend fun getLocation(): ApiResult<Unit> {
        val user = userDao.getUser()
        return safeApiCall(
            call = {
                requestMapOf(
                    "key1" to user.geoFilter,
                    "key2" to "",
                    "currentRoute" to "currentRoute",
                    "currentStep" to "currentStep",
                    "currentProduct" to "currentProduct",
                    "currentCrossroad" to "currentCrossroad",
                ).run {
                    requestCustomBody(
                        this@run,
                    ).run {
                        deliveryServices.setLocation(
                            this@run,
                        )
                    }
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    /**
     * Merges the caller's coordinates, distance and customer id with the basket's address, dealer
     * and pdtSize.
     */
    override suspend fun getDeliveryPoints(
        latitude: Double,
        longitude: Double,
        distance: String,
        currentCustomerId: String,
    ): ApiResult<List<Station>> {
        // The same basket dealerId is sent under both dealer and dealerExtended.
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                requestMapOf(
                    "currentCustomerId" to currentCustomerId,
                    "address" to basket.addressId,
                    "latitude" to latitude.toString(),
                    "longitude" to longitude.toString(),
                    "dealer" to basket.dealerId,
                    "dealerExtended" to basket.dealerId,
                    "pdtSize" to basket.pdtSize,
                    "distance" to distance,
                ).run {
                    // Coordinates are sent through Double.toString, so 41.0 goes out as "41.0".
                    requestCustomBody(
                        this@run,
                    ).run {
                        deliveryServices.getDeliveryPoints(
                            this@run,
                        )
                    }
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    /**
     * Unlike getDeliveryPoints, this sends a plain map without requestCustomBody and goes through
     * applicationServices.
     */
    override suspend fun getDeliveryPointPos(
        deliveryPoint: String,
        currentLatitude: Double,
        currentLongitude: Double,
        path: String,
        token: String,
    ): ApiResult<List<Station>> = safeApiCall(
        call = {
            requestMapOf(
                "deliveryPoint" to deliveryPoint,
                "currentLatitude" to currentLatitude.toString(),
                "currentLongitude" to currentLongitude.toString(),
                "path" to path,
                "token" to token,
            ).run {
                applicationServices.getDeliveryPointPos(
                    this@run,
                )
            }
        },
        errorHandler = {
            CommonError(it.message)
        },
    )

    /**
     * The service always gets the fixed first argument "DEFAULT" along with the caller's request
     * object.
     */
    override suspend fun cartConfirmation(cartConfirmationRequest: CartConfirmationRequest) = safeApiCall(
        call = { deliveryServices.confirmCart("DEFAULT", cartConfirmationRequest) },
        errorHandler = {
            CommonError(it.message)
        },
    )

    /**
     * Forwards the raw string as the only argument; setDeliveryPoint below follows the same
     * pattern.
     */
    override suspend fun setDeliveryPointPos(deliveryPointPos: String) = safeApiCall(
        call = { deliveryServices.setDeliveryPointPos(deliveryPointPos) },
        errorHandler = {
            CommonError(it.message)
        },
    )

    override suspend fun setDeliveryPoint(deliveryPoint: String) = safeApiCall(
        call = { deliveryServices.setDeliveryPoint(deliveryPoint) },
        errorHandler = {
            CommonError(it.message)
        },
    )

    /**
     * With no selectedDeliveryPoint in the basket, the call lambda returns Unit and no request is
     * made.
     */
    override suspend fun setDeliveryModeToCart(): ApiResult<Unit> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                basket.selectedDeliveryPoint?.run {
                    // The selected point itself is sent as deliveryPointId, along with the
                    // basket's mode, userSapId and dealer.
                    requestMapOf(
                        "deliveryModeId" to basket.selectedDeliveryMode,
                        "userSapId" to basket.userSapId,
                        "isLogisticRequest" to "0",
                        "datatype" to "PUBLIC",
                        "dealerId" to basket.selectedDealer,
                        "deliveryPointId" to this,
                    ).run {
                        deliveryServices.setAddressToCart(this@run)
                    }
                } ?: Unit
            },
            errorHandler = {
                CommonError(it?.message ?: "")
            },
        )
    }

    /**
     * A null methodCode is forwarded as an empty string rather than null.
     */
    override suspend fun selectedPaymentMethod(methodCode: String?) = safeApiCall(
        call = {
            deliveryServices.selectedPaymentMethod(methodCode ?: "")
        },
        errorHandler = {
            CommonError(it.message)
        },
    )

    /**
     * Reads the basket outside safeApiCall and sends its userSapId with the fixed logistic and
     * datatype flags.
     */
    override suspend fun getAgreement(): ApiResult<List<Agreement>> {
        val basket = basketDao.getBasket()
        return safeApiCall(
            call = {
                requestMapOf(
                    "userSapId" to basket.userSapId,
                    "isLogisticRequest" to "0",
                    "datatype" to "PUBLIC",
                ).run {
                    deliveryServices.getAgreements(this@run)
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    override suspend fun chooseDeliverySlot(clientId: String, chargeLinks: List<String>): ApiResult<List<DeliverySlot>> {
        // Prepending the reversed links yields them in their original order, each followed by a comma.
        var chosenChargeLinks = ""
        // Example: ["a","b","c"] reversed is c, b, a; prepending gives "c,", then "b,c,", then
        // "a,b,c,", so the result keeps a trailing comma, and an empty list leaves the string
        // empty. The list that map returns is discarded; only the side effect counts.
        chargeLinks.reversed().map { charge ->
            chosenChargeLinks = "$charge,$chosenChargeLinks"
        }
        return safeApiCall(
            call = {
                deliveryServices.chooseDeliverySlot(
                    clientId,
                    chosenChargeLinks,
                )
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    /**
     * Joins the links the same way as chooseDeliverySlot, but sends them in a request map with the
     * basket's userSapId and the chosen point as selectedAlias.
     */
    override suspend fun chooseDeliveryPointSlot(selectedDeliveryPoint: String, chargeLinks: List<String>): ApiResult<List<DeliverySlot>> {
        var chosenChargeLinks = ""
        val basket = basketDao.getBasket()
        // Prepending the reversed links yields them in their original order, each followed by a comma.
        chargeLinks.reversed().map { charge ->
            chosenChargeLinks = "$charge,$chosenChargeLinks"
        }
        return safeApiCall(
            call = {
                requestMapOf(
                    "userSapId" to basket.userSapId,
                    "selectedAlias" to selectedDeliveryPoint,
                    "isLogisticRequest" to "0",
                    "datatype" to "PUBLIC",
                    "chargeLinks" to chosenChargeLinks,
                ).run {
                    deliveryServices.chooseDeliveryPointSlot(
                        this@run,
                    )
                }
            },
            errorHandler = {
                CommonError(it.message)
            },
        )
    }

    /**
     * Not wrapped in safeApiCall, so any exception from the address flow, application memory or
     * the basket table reaches the caller; otherwise the result is a Success.
     */
    override suspend fun getLastOrderInfo(): ApiResult<LastOrderInfo> {
        var address: Address? = null
        var deliveryPoint: Station? = null
        var deliveryTime: String? = null
        var paymentMethods: List<String> = emptyList()
        // The locals are filled inside withContext on E_2.b and read only after it returns, so the
        // returned summary sees all four assignments.
        withContext(E_2.b) {
            address = addressRepository.activeAddress.first()
            // Prefers the station already selected in memory; otherwise takes the first gas
            // station whose typealiasAlias equals the basket's selectedDeliveryPoint, reading the
            // basket again for each station checked, and yields null if none matches.
            deliveryPoint = applicationLocalDataSource.app.selectedStation
                ?: applicationLocalDataSource.app.gasStationList.firstOrNull { station ->
                    station.typealiasAlias == basketDao.getBasket().selectedDeliveryPoint
                }
            // The single selected payment method becomes a one-element list.
            paymentMethods = listOf(applicationLocalDataSource.app.selectedPaymentMethod)
            // A missing delivery-details row, or one with a null dateTime, gives an empty string
            // rather than null.
            deliveryTime = basketDao.getDeliveryDetails()?.dateTime ?: ""
        }
        return ApiResult.Success(
            LastOrderInfo(
                address = address,
                deliveryPoint = deliveryPoint,
                paymentMethod = paymentMethods,
                deliveryTime = deliveryTime,
            ),
        )
    }
}
