/*
 * Declares suspending Retrofit calls to page through order history, load one order and cancel it.
 * Each call throws instead of returning an error value when the request fails.
 */
package api

import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest
import com.talvario.ipragaz.features.order.data.remote.model.response.HistoryOrdersResponse
import com.talvario.ipragaz.features.order.data.remote.model.response.OrderDetailResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for the signed-in user's orders; a cancellation without a body cancels the
 * whole order, one with entries cancels only those quantities.
 */
interface OrderServices {

    /**
     * currentPage and pageSize pick the slice of order history that the server returns.
     */
    @GET("occ/v2/demo-shop/users/current/orders")
    suspend fun getOrders(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
    ): HistoryOrdersResponse

    @GET("occ/v2/demo-shop/users/current/orders/{orderId}")
    suspend fun getOrderDetail(
        @Path("orderId") orderId: String,
        @Query("fields") fields: String,
    ): OrderDetailResponse

    /**
     * Shares its path with partialCancelOrder. The Unit result ignores any response body, so only
     * success or a thrown failure reaches the caller.
     */
    @POST("occ/v2/demo-shop/users/current/orders/{orderId}/cancellation")
    suspend fun fullCancelOrder(
        @Path("orderId") orderId: String,
        @Query("fields") fields: String,
    ): Unit

    @POST("occ/v2/demo-shop/users/current/orders/{orderId}/cancellation")
    suspend fun partialCancelOrder(
        @Path("orderId") orderId: String,
        @Query("fields") fields: String,
        @Body request: PartialCancelRequest,
    ): Unit
}
