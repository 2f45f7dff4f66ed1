package com.talvario.ipragaz.features.order.data.repository

import api.OrderServices
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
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
import util.BooleanUtils

class OrderRepositoryImpl(private val retrofit: Retrofit) : OrderRepository {

    /**
     * The service proxy is built on first use, so constructing the repository makes no Retrofit
     * call.
     */
    private val orderServices: OrderServices by lazy {
        retrofit.create(OrderServices::class.java)
    }

    /**
     * Only the first page of up to 40 orders is fetched; older orders beyond that are not
     * returned. A missing order list maps to an empty list rather than an error.
     */
    override suspend fun getOrders(): ApiResult<List<Order>> {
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
     * Fields are requested as "FULL" so the response carries dealer, address, entries and fee data
     * needed below. Missing text fields become empty strings and missing fee values become zero,
     * while coordinates, order note and payment stay nullable.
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
                    orderId = historyResponse.code ?: "",
                    formattedAddress = "${historyResponse.address?.neighborhood?.name}\n" +
                            "${historyResponse.address?.county?.name}/${historyResponse.address?.city?.name}",
                    deliveryName = historyResponse.posDealer?.displayName ?: "",
                    orderStatus = (historyResponse.status ?: "").toOrderStatus(),
                    currentOrderInfoPhone = historyResponse.posDealer?.phone1 ?: "",
                    isSpecialOrder = BooleanUtils.orFalse(historyResponse.deliveryOrderGroups?.get(0)?.entries?.get(0)?.product?.isPickUpOrder),
                    latitude = historyResponse.posDealer?.geoPoint?.latitude,
                    longitude = historyResponse.posDealer?.geoPoint?.longitude,
                    orderProducts = historyResponse.entries?.map {
                        // Each entry maps to one product; a null entry still yields a model with
                        // empty strings, zero counts and null prices, so the list length always
                        // matches the response's entry count.
                        OrderProductModel(
                            product = Product(
                                productId = it?.product?.codeResponse ?: "",
                                productImagePath = it?.product?.imagesResponse?.let { images ->
                                    if (images.isNotEmpty()) {
                                        // The isNotEmpty check and the outer elvis together give
                                        // an empty string when the image list is null, empty, or
                                        // its first URL is null.
                                        images.firstOrNull()?.urlResponse ?: ""
                                    } else {
                                        ""
                                    }
                                } ?: "",
                                productName = it?.product?.nameResponse.orEmpty(),
                                realPrice = ""
                            ),
                            totalPrice = it?.totalPrice?.formattedValue.orEmpty(),
                            basePrice = it?.basePrice?.formattedValue.orEmpty(),
                            campaignValue = it?.campaignValue?.value2.orEmpty(),
                            basePriceValue = it?.basePrice?.value,
                            totalPriceValue = it?.totalPrice?.value,
                            lastPrice = it?.lastPrice?.formattedValue.orEmpty(),
                            originalQuantity = it?.quantity.intOrZero(),
                            quantity = it?.quantity.intOrZero(),
                            isChecked = false
                        )
                    },
                    orderNote = historyResponse.orderNote,
                    orderDate = historyResponse.deliverySlotTimes.orEmpty(),
                    orderProductsSum = historyResponse.totalPrice?.formattedValue.orEmpty(),
                    payType = historyResponse.paymentMode,
                    userName = historyResponse.user?.name.orEmpty(),
                    orderStatusText = "",
                    orderStoreAndDateText = "",
                    orderConfirmationModel = if (historyResponse.orderConfirmationCampaignDetail.isNullOrEmpty().not()) {
                        // Only the first campaign detail is shown; any further entries in the list
                        // are dropped.
                        OrderConfirmationModel(
                            historyResponse.orderConfirmationCampaignDetail?.get(0)?.title ?: "",
                            historyResponse.orderConfirmationCampaignDetail?.get(0)?.detail ?: ""
                        )
                    } else {
                        // Without any campaign detail the confirmation model is null rather than
                        // an empty object, so callers can test for its presence.
                        null
                    },
                    totalServiceFeePrice = TotalServiceFeePriceOrder(
                        formattedValue = historyResponse.totalServiceFeePrice?.formattedValue.orEmpty(),
                        value = historyResponse.totalServiceFeePrice?.value.nullToZero()
                    ),
                    totalShippingPrice = TotalShippingPriceOrder(
                        formattedValue = historyResponse.totalShippingPrice?.formattedValue.orEmpty(),
                        value = historyResponse.totalShippingPrice?.value.nullToZero()
                    ),
                    warning = historyResponse.entries?.firstOrNull()?.product?.warning
                )
            },
        )
    }

    /**
     * The mapped result is Unit, so the response body is ignored and only success or failure
     * reaches the caller.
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
     * Uses the same "DEFAULT" argument as a full cancel; the request body chooses which items are
     * cancelled.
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
