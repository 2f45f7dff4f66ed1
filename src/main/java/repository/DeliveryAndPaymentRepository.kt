/*
 * The checkout's data: payment methods for a delivery type, whether an address can be delivered
 * to, and dealers and delivery points near a coordinate. It also covers delivery weeks and slot
 * choices, agreements, the cart's delivery mode, the last order and the final cart confirmation,
 * which answers with an OrderConfirmation.
 */
package repository

import agreement.Agreement
import app.model.AddressesDeliveryModel
import app.result.ApiResult
import checkout.OrderConfirmation
import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest
import com.talvario.ipragaz.features.payment.data.remote.model.response.LastOrderInfo
import com.talvario.ipragaz.features.stations.domain.model.Station
import model.DeliveryWeek
import model.PaymentMethod

interface DeliveryAndPaymentRepository {
    suspend fun getAllPayment(deliveryType: String): ApiResult<List<PaymentMethod>>

    suspend fun isThereAddress(addressId: String): ApiResult<AddressesDeliveryModel>

    suspend fun getDealers(): ApiResult<List<Station>>

    suspend fun getWeekDays(): ApiResult<List<String>>

    suspend fun getDeliveryDates(deliveryCode: String, filters: List<String>): ApiResult<List<DeliveryWeek>>

    suspend fun getPointDeliveryDates(pointCode: String, filters: List<String>): ApiResult<List<DeliveryWeek>>

    /**
     * Choosing a slot answers with the delivery weeks again, so the screen can redraw them with
     * the new choice; selected may be null.
     */
    suspend fun chooseDeliverySlot(slot: String, selected: String?): ApiResult<List<DeliveryWeek>>

    suspend fun chooseDeliveryPointSlot(slot: String, selected: String?): ApiResult<List<DeliveryWeek>>

    /**
     * Only the coordinates are required; the payment and application type strings may be null.
     */
    suspend fun getDeliveryPoints(
        latitude: Double,
        longitude: Double,
        paymentTypeEnum: String?,
        applicationTypeEnum: String?,
    ): ApiResult<List<Station>>

    suspend fun getDeliveryPointPos(addressId: String?, latitude: Double, longitude: Double): ApiResult<List<Station>>

    suspend fun getAgreement(): ApiResult<List<Agreement>>

    suspend fun setDeliveryModeToCart(): ApiResult<Unit>

    suspend fun getLastOrderInfo(): ApiResult<LastOrderInfo>

    suspend fun cartConfirmation(cartConfirmationRequest: CartConfirmationRequest): ApiResult<OrderConfirmation>
}
