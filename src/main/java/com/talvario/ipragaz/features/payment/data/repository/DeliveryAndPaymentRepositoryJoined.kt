/*
 * Implements the delivery and payment steps of checkout against one lazily created delivery
 * service. It covers payment modes, the cart's address, dealers, delivery days and slots, delivery
 * points, sales agreements, the fixed delivery mode, the last order and order confirmation. Every
 * call goes through safeApiCall, which pairs a network call with a mapper into domain models.
 * Calls scoped to the cart take the stored basket id, falling back to the literal current when
 * none is stored. Day and point lookups read the stored user. Day lists become date-sheet tabs
 * through one shared private mapper, so slot codes have the same shape in the date and choose-slot
 * results.
 */
package com.talvario.ipragaz.features.payment.data.repository

import agreement.Agreement
import app.basket.BasketDao
import app.model.AddressesDeliveryModel
import app.result.ApiResult
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest
import com.talvario.ipragaz.features.payment.data.remote.model.response.DeliveryDaysResponseItem
import com.talvario.ipragaz.features.payment.data.remote.model.response.LastOrderInfo
import com.talvario.ipragaz.features.stations.data.mapper.toStation
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.utility.safeApiCall
import kotlinx.coroutines.coroutineScope
import model.DeliveryDate
import model.DeliveryWeek
import model.PaymentMethod
import repository.DeliveryAndPaymentRepository
import retrofit2.Retrofit
import service.DeliveryService
import user.db.UserDao

/**
 * userDao and addressRepository are internal so that helpers handed this repository can read them.
 */
class DeliveryAndPaymentRepositoryImpl(
    private val retrofit: Retrofit,
    internal val userDao: UserDao,
    internal val addressRepository: AddressRepositoryImpl,
    private val basketDao: BasketDao,
    private val applicationLocalDataSource: ApplicationMemoryLocalDataSource,
) : DeliveryAndPaymentRepository {
    /**
     * The service proxy is created lazily on first use, once per repository instance.
     */
    internal val deliveryServices by lazy { retrofit.create(DeliveryService::class.java) }

    /**
     * The visible payment modes; with a code, every mode, less the credit card when the cart
     * doesn't take it.
     */
    override suspend fun getAllPayment(deliveryType: String): ApiResult<List<PaymentMethod>> = safeApiCall(
        call = { deliveryServices.getAllPayment() },
        mapResponse = { response -> coroutineScope { fetchAllPaymentItems(response, deliveryType, this, this@DeliveryAndPaymentRepositoryImpl) } },
    )

    /**
     * Sets the cart's delivery address by the address's id.
     */
    override suspend fun isThereAddress(addressId: String): ApiResult<AddressesDeliveryModel> = safeApiCall(
        call = { deliveryServices.setDeliveryAddress(addressId) },
        mapResponse = { isThereAddress(it) },
    )

    /**
     * The dealers that deliver to the cart's address, nearest first.
     */
    override suspend fun getDealers(): ApiResult<List<Station>> = safeApiCall(
        call = { fetchDealers(this) },
        mapResponse = { mapDealers(it) },
    )

    /**
     * The day names of the delivery days for the user's city and county; each is a tab of the
     * date sheet.
     */
    override suspend fun getWeekDays(): ApiResult<List<String>> {
        // The user is read once, before the call, and passed to fetchDeliveryDays.
        val user = userDao.getUser()
        // Days that remain after passDeliveryDays become tab names. A day without a weekDay gives
        // an empty name instead of null.
        return safeApiCall(
            call = { fetchDeliveryDays(this, user) },
            mapResponse = { days -> passDeliveryDays(days).map { it.weekDay.orEmpty() } },
        )
    }

    /**
     * The open days among the given day names, each with its slots, for a dealer's delivery.
     */
    override suspend fun getDeliveryDates(deliveryCode: String, filters: List<String>): ApiResult<List<DeliveryWeek>> {
        // The stored user is read before the call and handed to the same day fetch that
        // getWeekDays uses.
        val user = userDao.getUser()
        // Only open days whose weekDay is in filters are kept. A filter list holding one day name
        // keeps just that day's open entries, and an empty list keeps none.
        return safeApiCall(
            call = { fetchDeliveryDays(this, user) },
            mapResponse = { days -> days.toDeliveryWeeks(filters) },
        )
    }

    /**
     * The same days for a delivery point; the point is picked on the cart before its slot.
     */
    override suspend fun getPointDeliveryDates(pointCode: String, filters: List<String>): ApiResult<List<DeliveryWeek>> =
        getDeliveryDates(pointCode, filters)

    /**
     * With null filters, every open day in the answer becomes a tab.
     */
    override suspend fun chooseDeliverySlot(slot: String, selected: String?): ApiResult<List<DeliveryWeek>> = safeApiCall(
        call = { deliveryServices.chooseDeliverySlot(slot, selected) },
        mapResponse = { days -> days.toDeliveryWeeks(null) },
    )

    /**
     * The basket is read before the call so its id can go into the request.
     */
    override suspend fun chooseDeliveryPointSlot(slot: String, selected: String?): ApiResult<List<DeliveryWeek>> {
        // With no stored basket id, the literal current is sent instead.
        val basket = basketDao.getBasket()
        // The answer is mapped with null filters, so every open day comes back.
        return safeApiCall(
            call = { deliveryServices.chooseDeliveryPointSlot(basket.basketId ?: "current", "FULL", slot, selected) },
            mapResponse = { days -> days.toDeliveryWeeks(null) },
        )
    }

    /**
     * The stations that deliver around the given place; the payment and application types are
     * not filters the service takes.
     */
    override suspend fun getDeliveryPoints(
        latitude: Double,
        longitude: Double,
        paymentTypeEnum: String?,
        applicationTypeEnum: String?,
    ): ApiResult<List<Station>> {
        // The user's county id goes out as null when no county is stored.
        val user = userDao.getUser()
        // The first and fifth arguments are always sent as null. The payment and application types
        // are never passed on.
        return safeApiCall(
            call = { deliveryServices.getDeliveryPoints(null, "FULL", latitude, longitude, null, user.county?.countyId) },
            mapResponse = { points -> points.map { it.toStation() } },
        )
    }

    /**
     * The dealers a pick-up order can be collected from, around the given place.
     */
    override suspend fun getDeliveryPointPos(addressId: String?, latitude: Double, longitude: Double): ApiResult<List<Station>> {
        // The stored county is read here the same way as for getDeliveryPoints.
        val user = userDao.getUser()
        // addressId may be null. Each point in the answer becomes a station through toStation.
        return safeApiCall(
            call = { deliveryServices.getDeliveryPointPos("FULL", addressId, latitude, longitude, null, user.county?.countyId) },
            mapResponse = { points -> points.map { it.toStation() } },
        )
    }

    /**
     * The cart's visible sales agreements; each must be checked before the order is placed.
     */
    override suspend fun getAgreement(): ApiResult<List<Agreement>> {
        // When no basket id is stored, the literal current is sent.
        val basket = basketDao.getBasket()
        // Only items whose visible flag is exactly true are listed, so a null flag drops the
        // agreement. Missing texts become empty strings.
        return safeApiCall(
            call = { deliveryServices.getAgreement(basket.basketId ?: "current") },
            mapResponse = { items ->
                items.filter { it.visible == true }.map { Agreement(it.code.orEmpty(), it.description.orEmpty(), it.detail.orEmpty()) }
            },
        )
    }

    /**
     * Always the same fixed delivery mode for the cart.
     */
    override suspend fun setDeliveryModeToCart(): ApiResult<Unit> {
        // The basket is read only to take its id, which falls back to current.
        val basket = basketDao.getBasket()
        // The mode code is fixed, and the body of the answer is discarded, giving Unit on success.
        return safeApiCall(
            call = { deliveryServices.setDeliveryMode(basket.basketId ?: "current", "free-standard-shipping") },
            mapResponse = { },
        )
    }

    /**
     * The dealer, slots and payment of the user's last order, to preselect them.
     */
    override suspend fun getLastOrderInfo(): ApiResult<LastOrderInfo> = safeApiCall(
        call = { deliveryServices.getLastOrder() },
        mapResponse = { it },
    )

    /**
     * Places the order; the result carries its code and, for online payment, the page to pay on.
     */
    override suspend fun cartConfirmation(cartConfirmationRequest: CartConfirmationRequest) = safeApiCall(
        call = { deliveryServices.confirmCart("DEFAULT", cartConfirmationRequest) },
        mapResponse = { CartConfirmationMapper()(it) },
    )

    /**
     * Groups the served days into date-sheet tabs: the day's name, its date and its open slots;
     * the slot code sent with the order is the day's code and the slot's, joined by "_".
     */
    private fun List<DeliveryDaysResponseItem>.toDeliveryWeeks(filters: List<String>?): List<DeliveryWeek> =
        filter { it.isOpen == true && (filters == null || it.weekDay in filters) }.map { day ->
            DeliveryWeek(
                name = day.weekDay.orEmpty(),
                period = day.date.orEmpty(),
                dates = day.intervalDisplays.orEmpty().filterNotNull().map { slot ->
                    DeliveryDate(
                        date = "${day.code}_${slot.code}",
                        label = slot.display.orEmpty(),
                        displayText = "${day.date.orEmpty()} ${slot.display.orEmpty()}",
                        stationText = "${day.code}_${slot.code}",
                    )
                },
            )
        }
}
