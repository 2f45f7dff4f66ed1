/*
 * The user's orders: the list, one order's detail, and cancelling an order fully or, with a
 * PartialCancelRequest, in part; both cancels answer with no content.
 */
package repository

import app.order.model.Order
import app.result.ApiResult
import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest

interface OrderRepository {
    suspend fun getOrders(): ApiResult<List<Order>>

    suspend fun getOrderDetail(orderId: String): ApiResult<Order>

    suspend fun getFullCancel(orderId: String): ApiResult<Unit>

    suspend fun getPartialCancel(orderId: String, partialCancelRequest: PartialCancelRequest): ApiResult<Unit>
}
