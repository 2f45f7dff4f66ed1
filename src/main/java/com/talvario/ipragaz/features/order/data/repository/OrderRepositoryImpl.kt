package com.talvario.ipragaz.features.order.data.repository

import api.OrderServices
import booleans.orFalse
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
import com.talvario.ipragaz.features.order.domain.model.TotalServiceFeePriceOrder
import com.talvario.ipragaz.features.order.domain.model.TotalShippingPriceOrder
import com.talvario.utility.safeApiCall
import mapper.toOrder
import mapper.toOrderStatus
import model.Order
import app.order.model.OrderConfirmationModel
import numbers.intOrZero
import numbers.nullToZero
import repository.OrderRepository
import app.result.ApiResult
import retrofit2.Retrofit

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
                    id = historyResponse.code ?: "",
                    address = "${historyResponse.address?.neighborhood?.name}\n" +
                            "${historyResponse.address?.county?.name}/${historyResponse.address?.city?.name}",
                    businessName = historyResponse.posDealer?.displayName ?: "",
                    status = (historyResponse.status ?: "").toOrderStatus(),
                    dealerPhone = historyResponse.posDealer?.phone1 ?: "",
                    isPickUpOrder = historyResponse.deliveryOrderGroups?.get(0)?.entries?.get(0)?.product?.isPickUpOrder.orFalse(),
                    latitude = historyResponse.posDealer?.geoPoint?.latitude,
                    longitude = historyResponse.posDealer?.geoPoint?.longitude,
                    products = historyResponse.entries?.map {
                        // Each entry maps to one product; a null entry still yields a model with
                        // empty strings, zero counts and null prices, so the list length always
                        // matches the response's entry count.
                        OrderProductModel(
                            product = Product(
                                code = it?.product?.codeResponse ?: "",
                                displayedImage = it?.product?.imagesResponse?.let { images ->
                                    if (images.isNotEmpty()) {
                                        // The isNotEmpty check and the outer elvis together give
                                        // an empty string when the image list is null, empty, or
                                        // its first URL is null.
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
