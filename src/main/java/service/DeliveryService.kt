/*
 * Retrofit declarations of the checkout calls; each suspend function sends one request and returns
 * the parsed body. Query parameters typed nullable are left out of the URL when null, because
 * Retrofit skips null query values. So one declaration serves calls with or without an address id,
 * a street, a county or a selected slot.
 */
package service

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import com.talvario.ipragaz.features.order.data.remote.model.response.AddressesDeliveryResponse
import com.talvario.ipragaz.features.order.data.remote.model.response.OrderDeliveryResponse
import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest
import com.talvario.ipragaz.features.payment.data.remote.model.response.AllPaymentMethodResponse
import com.talvario.ipragaz.features.payment.data.remote.model.response.DealersResponse
import com.talvario.ipragaz.features.payment.data.remote.model.response.DeliveryDaysResponseItem
import com.talvario.ipragaz.features.payment.data.remote.model.response.LastOrderInfo
import com.talvario.ipragaz.features.user.data.remote.model.response.AgreementResponseItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the checkout: delivery days and slots, dealers and delivery points, payment
 * modes, agreements, the delivery mode and the order confirmation. "current" stands for the
 * signed-in user's cart where no cart code is passed.
 */
interface DeliveryService {

    /**
     * Reads the delivery days for a location given as city and county query values.
     */
    @GET("occ/v2/demo-shop/users/current/carts/current/deliverydays")
    suspend fun getDeliveryDays(
        @Query("city") city: String,
        @Query("county") county: String,
    ): List<DeliveryDaysResponseItem>

    /**
     * A PUT that sends the chosen slot and answers with the whole day list, so the caller can
     * redraw every day from one response.
     */
    @PUT("occ/v2/demo-shop/users/current/carts/current/deliveryslots")
    suspend fun chooseDeliverySlot(
        @Query("slot") slot: String,
        @Query("selected") selected: String?,
    ): List<DeliveryDaysResponseItem>

    /**
     * Works like chooseDeliverySlot, but for a cart named by cartId, with a fields value passed
     * through as given.
     */
    @PUT("occ/v2/demo-shop/users/current/carts/{cartId}/deliveryslots")
    suspend fun chooseDeliveryPointSlot(
        @Path("cartId") cartId: String,
        @Query("fields") fields: String,
        @Query("slot") slot: String,
        @Query("selected") selected: String?,
    ): List<DeliveryDaysResponseItem>

    /**
     * Delivery points near a coordinate; latitude and longitude are always sent, while the address
     * id, street and county are sent only when not null.
     */
    @GET("occ/v2/demo-shop/users/current/carts/current/deliverypoints")
    suspend fun getDeliveryPoints(
        @Query("addressId") addressId: String?,
        @Query("fields") fields: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("street") street: String?,
        @Query("county") county: String?,
    ): List<StoreResponse>

    /**
     * Takes the same query values as getDeliveryPoints but reads the pickuppoints path.
     */
    @GET("occ/v2/demo-shop/users/current/carts/current/pickuppoints")
    suspend fun getDeliveryPointPos(
        @Query("fields") fields: String,
        @Query("addressId") addressId: String?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("street") street: String?,
        @Query("county") county: String?,
    ): List<StoreResponse>

    @GET("occ/v2/demo-shop/users/current/dealers")
    suspend fun getDealers(): DealersResponse

    /**
     * Reads all payment modes, with no cart or user in the path.
     */
    @GET("occ/v2/demo-shop/paymentmodes")
    suspend fun getAllPayment(): AllPaymentMethodResponse

    /**
     * Sets the cart's payment mode; true when the mode is accepted for the cart.
     */
    @PUT("occ/v2/demo-shop/users/current/carts/current/paymentmode")
    suspend fun getPaymentModes(@Query("paymentModeCode") code: String): Boolean

    /**
     * Agreements are asked for a cart named by the caller, not the current one.
     */
    @GET("occ/v2/demo-shop/users/current/carts/{cartId}/agreements")
    suspend fun getAgreement(@Path("cartId") cartId: String): List<AgreementResponseItem>

    /**
     * Sets the cart's delivery address; getCart tells whether the cart changed, message what to show.
     */
    @PUT("occ/v2/demo-shop/users/current/carts/current/addresses/delivery")
    suspend fun setDeliveryAddress(@Query("addressId") addressId: String): AddressesDeliveryResponse

    /**
     * Declared to return Unit, so Retrofit discards the response body and the call only completes
     * or throws.
     */
    @PUT("occ/v2/demo-shop/users/current/carts/{cartId}/deliverymode")
    suspend fun setDeliveryMode(
        @Path("cartId") cartId: String,
        @Query("deliveryModeId") deliveryModeId: String,
    ): Unit

    @GET("occ/v2/demo-shop/users/current/lastorder")
    suspend fun getLastOrder(): LastOrderInfo

    /**
     * Places the order: a POST whose body is the cart confirmation request, serialised by the
     * converter Retrofit was built with.
     */
    @POST("occ/v2/demo-shop/users/current/orders")
    suspend fun confirmCart(
        @Query("fields") fields: String,
        @Body request: CartConfirmationRequest,
    ): OrderDeliveryResponse
}
