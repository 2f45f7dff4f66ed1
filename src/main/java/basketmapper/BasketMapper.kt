/*
 * Builds the basket model field by field from the cart response, turning absent numbers and flags
 * into zero or false and absent texts into empty strings or null. Missing entry and campaign lists
 * become empty, and null entries are dropped before mapping. A null user type maps products as
 * UserType.GUEST, and a line's isDepozitProductCode is true only when its product's relation has a
 * non-null code.
 */
package basketmapper

import app.mapping.toProduct
import com.talvario.ipragaz.features.basket.domain.model.BasketModel
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse

/**
 * Maps the server's cart to the basket model; products are mapped for the user's type.
 */
fun BasketResponse.toBasket(userType: UserType?): BasketModel = BasketModel(
    code = code,
    products = entries.orEmpty().filterNotNull().map { entry ->
        BasketProduct(
            product = entry.product?.toProduct(userType ?: UserType.GUEST),
            count = entry.quantity ?: 0,
            price = entry.basePrice?.formattedValue,
            entryNumber = entry.entryNumber,
            lastPrice = entry.lastPrice?.formattedValue,
            depozitProduct = entry.product?.depozitProduct,
            isDepozitProductCode = entry.product?.depozitoProductRelation?.code != null
        )
    },
    quantity = deliveryItemsQuantity ?: 0,
    subTotal = subTotal?.formattedValue.orEmpty(),
    totalPrice = totalPriceWithTax?.formattedValue.orEmpty(),
    totalDiscounts = totalDiscounts?.formattedValue,
    campaigns = campaigns.orEmpty().map {
        // Applied campaigns keep their coupon code; a missing id becomes 0 and missing validity or
        // coupon flags become false.
        Campaign(
            campaignTitle = it.campaignName.orEmpty(),
            campaignDetail = it.campaignDescription.orEmpty(),
            campaignId = it.campaignId ?: 0,
            couponId = it.couponCode,
            isAvailable = it.isRewardValid ?: false,
            isCoupon = it.isCoupon ?: false
        )
    },
    potentialCampaigns = potentialCampaigns.orEmpty().map {
        // Potential campaigns carry only a description and an id parsed from text: "12" gives 12,
        // while null or "x1" gives 0. They are never available or coupons, and their title is
        // empty.
        Campaign(
            campaignTitle = "",
            campaignDetail = it.description.orEmpty(),
            campaignId = it.campaignId?.toIntOrNull() ?: 0,
            isAvailable = false,
            isCoupon = false
        )
    },
    isPickUpOrder = isPickUpOrder ?: false,
    isPickUpOrderDescription = isPickUpOrderDescription,
    birthdayRequired = birthdayRequired ?: false,
    shippingPrice = totalShippingPrice?.formattedValue,
    serviceFeePrice = totalServiceFeePrice?.formattedValue,
)
