/*
 * Implements the order repository over Retrofit by fetching the order list, fetching one order's
 * full detail and mapping it into the domain Order, and sending full or partial cancel requests.
 * Every method passes a network lambda and a mapping lambda to safeApiCall (the aliased
 * requestMapped), which yields the ApiResult returned to callers. The service proxy is built
 * lazily from the injected Retrofit and shared by all calls. The private builder functions at the
 * end map the argument names used by the detail mapping onto the domain constructors' parameter
 * names.
 */
package com.talvario.ipragaz.features.order.data.repository

import api.OrderServices
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
import com.talvario.ipragaz.features.order.domain.model.OrderStatus
import com.talvario.ipragaz.features.order.domain.model.TotalServiceFeePriceOrder
import com.talvario.ipragaz.features.order.domain.model.TotalShippingPriceOrder
import com.talvario.utility.requestMapped as safeApiCall
import mapper.toOrder
import mapper.toOrderStatus
import app.order.model.Order
import app.order.model.OrderConfirmationModel
import app.ui.intOrZero
import app.ui.nullToZero
import repository.OrderRepository
import app.result.ApiResult
import retrofit2.Retrofit
import util.orFalse

/**
 * Keeps no results between calls, so each method call makes a new request.
 */
class OrderRepositoryImpl(private val retrofit: Retrofit) : OrderRepository {

    /**
     * Kotlin's default lazy is synchronized, so the proxy is created once, on the first request
     * from any method, even if calls run concurrently.
     */
    private val orderServices: OrderServices by lazy {
        retrofit.create(OrderServices::class.java)
    }

    /**
     * Only page 0 with at most 40 orders is requested and no further pages are fetched, so a user
     * with more orders sees just this first batch.
     */
    override suspend fun getOrders(): ApiResult<List<Order>> {
        // A null orders list maps to an empty list, so callers cannot tell a missing field from a
        // user with no orders.
        return safeApiCall(
            apiCall = {
                orderServices.getOrders(
                    currentPage = 0,
                    pageSize = 40
                )
            },
            mapFunction = { historyResponse ->
                historyResponse.ordersResponse?.map { it.toOrder() } ?: listOf()
            }
        )
    }

    /**
     * Requests the detail with fields set to "FULL" and builds the Order by hand instead of
     * through toOrder. Most missing strings fall back to "" and missing numbers stay null. The
     * address puts the neighborhood name on one line and county/city on the next, so neighborhood
     * A, county B and city C give "A\nB/C". isPickUpOrder looks only at the product of the first
     * entry of the first delivery group, and orFalse turns any break in that chain into false.
     */
    override suspend fun getOrderDetail(orderId: String): ApiResult<Order> {
        return safeApiCall(
            apiCall = {
                orderServices.getOrderDetail(
                    orderId = orderId,
                    fields = "FULL"
                )
            },
            mapFunction = { historyResponse ->
                Order(
                    id = historyResponse.code ?: "",
                    address = "${historyResponse.address?.neighborhood?.name}\n" +
                            "${historyResponse.address?.county?.name}/${historyResponse.address?.city?.name}",
                    businessName = historyResponse.posDealer?.displayName ?: "",
                    status = (historyResponse.status ?: "").toOrderStatus(),
                    dealerPhone = historyResponse.posDealer?.phone1 ?: "",
                    isPickUpOrder = historyResponse.deliveryOrderGroups?.firstOrNull()?.entries?.firstOrNull()?.product?.isPickUpOrder.orFalse(),
                    latitude = historyResponse.posDealer?.geoPoint?.latitude,
                    longitude = historyResponse.posDealer?.geoPoint?.longitude,
                    products = historyResponse.entries?.map {
                        // Entries may be null, so every field is read through a safe call. Both
                        // basePrice and quantity come from the entry's quantity. A quantity of 3
                        // therefore sets originalQuantity and quantity to 3. isSelected is false,
                        // so no line starts checked.
                        OrderProductModel(
                            product = Product(
                                code = it?.product?.codeResponse ?: "",
                                displayedImage = it?.product?.imagesResponse?.let { images ->
                                    if (images.isNotEmpty()) {
                                        // A null image list, an empty list and a first image
                                        // without a URL all give an empty image path.
                                        images.firstOrNull()?.urlResponse ?: ""
                                    } else {
                                        ""
                                    }
                                } ?: "",
                                name = it?.product?.nameResponse.orEmpty(),
                                formattedUnitPrice = ""
                            ),
                            formattedTotalPrice = it?.totalPrice?.formattedValue.orEmpty(),
                            formattedTotalPriceBeforeCampaign = it?.basePrice?.formattedValue.orEmpty(),
                            totalPriceThreshold = it?.campaignValue?.value2.orEmpty(),
                            totalPriceBeforeCampaignDoubleValue = it?.basePrice?.value,
                            totalPriceDoubleValue = it?.totalPrice?.value,
                            formattedAfterCampaignPrice = it?.lastPrice?.formattedValue.orEmpty(),
                            basePrice = it?.quantity.intOrZero(),
                            quantity = it?.quantity.intOrZero(),
                            isSelected = false
                        )
                    },
                    orderNote = historyResponse.orderNote,
                    expectedDeliveryDate = historyResponse.deliverySlotTimes.orEmpty(),
                    totalPrice = historyResponse.totalPrice?.formattedValue.orEmpty(),
                    payment = historyResponse.paymentMode,
                    customer = historyResponse.user?.name.orEmpty(),
                    orderPageProductCombineStatus = "",
                    orderPageProductCombineMessage = "",
                    orderConfirmationCampaignDetail = if (historyResponse.orderConfirmationCampaignDetail.isNullOrEmpty().not()) {
                        // Only the first campaign detail entry is used, and a missing title or
                        // detail becomes "".
                        OrderConfirmationModel(
                            historyResponse.orderConfirmationCampaignDetail?.get(0)?.title ?: "",
                            historyResponse.orderConfirmationCampaignDetail?.get(0)?.detail ?: ""
                        )
                    } else {
                        // Reached when the campaign detail list is null or empty, so the order
                        // carries no confirmation model.
                        null
                    },
                    totalServiceFeePriceOrder = TotalServiceFeePriceOrder(
                        formattedValue = historyResponse.totalServiceFeePrice?.formattedValue.orEmpty(),
                        value = historyResponse.totalServiceFeePrice?.value.nullToZero()
                    ),
                    totalShippingPriceOrder = TotalShippingPriceOrder(
                        formattedValue = historyResponse.totalShippingPrice?.formattedValue.orEmpty(),
                        value = historyResponse.totalShippingPrice?.value.nullToZero()
                    ),
                    warning = historyResponse.entries?.firstOrNull()?.product?.warning
                )
            },
        )
    }

    /**
     * The cancel call always sends the fixed second argument "DEFAULT". The empty mapFunction
     * discards the response body, so a success carries only Unit.
     */
    override suspend fun getFullCancel(orderId: String): ApiResult<Unit> {
        return safeApiCall(
            apiCall = {
                orderServices.fullCancelOrder(orderId, "DEFAULT")
            },
            mapFunction = { }
        )
    }

    /**
     * Works like the full cancel with the same fixed "DEFAULT" argument. The caller-built request
     * body is passed through unchanged to say which lines to cancel.
     */
    override suspend fun getPartialCancel(
        orderId: String,
        partialCancelRequest: PartialCancelRequest
    ): ApiResult<Unit> {
        return safeApiCall(
            apiCall = {
                orderServices.partialCancelOrder(orderId, "DEFAULT", partialCancelRequest)
            },
            mapFunction = { }
        )
    }
}

// The order, its lines and their products under the names the detail mapping builds them by.
private fun Order(
    id: String, address: String, businessName: String, status: OrderStatus, dealerPhone: String,
    isPickUpOrder: Boolean, latitude: Double?, longitude: Double?, products: List<OrderProductModel>?,
    orderNote: String?, expectedDeliveryDate: String, totalPrice: String, payment: String?, customer: String,
    orderPageProductCombineStatus: String, orderPageProductCombineMessage: String,
    orderConfirmationCampaignDetail: OrderConfirmationModel?, totalServiceFeePriceOrder: TotalServiceFeePriceOrder,
    totalShippingPriceOrder: TotalShippingPriceOrder, warning: String?
) = Order(
    orderId = id, formattedAddress = address, deliveryName = businessName, orderStatus = status,
    currentOrderInfoPhone = dealerPhone, isSpecialOrder = isPickUpOrder, latitude = latitude, longitude = longitude,
    orderProducts = products, orderNote = orderNote, orderDate = expectedDeliveryDate, orderProductsSum = totalPrice,
    payType = payment, userName = customer, orderStatusText = orderPageProductCombineStatus,
    orderStoreAndDateText = orderPageProductCombineMessage, orderConfirmationModel = orderConfirmationCampaignDetail,
    totalServiceFeePrice = totalServiceFeePriceOrder, totalShippingPrice = totalShippingPriceOrder, warning = warning
)

/**
 * The argument names do not match the field names they fill. formattedTotalPriceBeforeCampaign
 * fills the string basePrice, the Int basePrice fills originalQuantity, and totalPriceThreshold
 * fills campaignValue.
 */
private fun OrderProductModel(
    product: Product, formattedTotalPrice: String, formattedTotalPriceBeforeCampaign: String,
    totalPriceThreshold: String, totalPriceBeforeCampaignDoubleValue: Double?, totalPriceDoubleValue: Double?,
    formattedAfterCampaignPrice: String, basePrice: Int, quantity: Int, isSelected: Boolean
) = OrderProductModel(
    product = product, totalPrice = formattedTotalPrice, basePrice = formattedTotalPriceBeforeCampaign,
    campaignValue = totalPriceThreshold, basePriceValue = totalPriceBeforeCampaignDoubleValue,
    totalPriceValue = totalPriceDoubleValue, lastPrice = formattedAfterCampaignPrice, originalQuantity = basePrice,
    quantity = quantity, isChecked = isSelected
)

/**
 * The code fills productId and the unit price fills realPrice. The detail mapping always passes ""
 * for the unit price.
 */
private fun Product(code: String, displayedImage: String, name: String, formattedUnitPrice: String) =
    Product(productId = code, productImagePath = displayedImage, productName = name, realPrice = formattedUnitPrice)
