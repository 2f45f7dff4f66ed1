/*
 * Gathers small stateless top-level helpers: Job checks on a CoroutineContext, tests against the
 * SegmentMarkers.REMOVED marker, appending a value to a StringBuilder, recognising MediaStore
 * content Uris, and mapping a BasketResponse into a BasketModel. The helpers share no state and
 * can be called in any order.
 */
package app.layout

import android.content.ContentResolver.SCHEME_CONTENT
import android.net.Uri
import android.provider.MediaStore
import app.mapping.toProduct
import app.ui.intOrZero
import app.ui.nullToZero
import basket.BasketModel
import basket.PotentialCampaignItem
import basket.PriceInfo
import basket.TotalPriceInfo
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse
import common.isTrue
import concurrent.RootHandle
import functions.ValueTransform
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import segments.ListSegment
import segments.SegmentMarkers

fun createDefault(): RootHandle { return RootHandle(null) }

/**
 * With a transform, its result is cast to CharSequence, so a transform that returns anything else
 * throws ClassCastException.
 */
fun StringBuilder.appendValue(value: Any?, transform: ValueTransform?) {
    if (transform != null) {
        append(transform.invoke(value) as CharSequence)
    } else {
        when (value) {
            // StringBuilder appends the text "null" for a null String.
            null -> append(null as String?)
            is CharSequence -> append(value)
            is Char -> append(value)
            else -> append(value.toString())
        }
    }
}

/**
 * A context without a Job passes silently, while a cancelled Job makes the call throw
 * CancellationException.
 */
fun CoroutineContext.ensureActive() {
    (this[Job])?.ensureActive()
}

fun CoroutineContext.requireJob(): Job {
    // Throws IllegalStateException, naming the context, when no Job is present.
    return (this[Job]) ?: error("Current context doesn't contain Job in it: $this")
}

fun Any?.requireSegment(): ListSegment? {
    // The removed marker throws IllegalStateException, null passes through, and any other value
    // that is not a ListSegment fails the cast with ClassCastException.
    check(this !== SegmentMarkers.REMOVED) { "Does not contain segment" }
    return this as ListSegment?
}
fun CoroutineContext.isJobActive(): Boolean {
    // A context with no Job counts as active.
    return this[Job]?.isActive ?: true
}

val Any?.isRemovedMarker: Boolean
    get() = this === SegmentMarkers.REMOVED
val Uri?.isMediaStoreUri: Boolean
    get() = this != null && SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == authority

/**
 * Missing scalar fields become 0 or an empty string and a null entries list becomes empty, but
 * null campaigns and potentialCampaigns stay null in the model.
 */
fun BasketResponse.toBasketModel(userType: UserType): BasketModel {
    return BasketModel(
        (entries ?: emptyList()).map {
            // A null entry still yields a BasketProduct, with a null product, zero quantity and
            // entry number, and empty prices.
            BasketProduct(
                product = it?.product?.let { product -> product.toProduct(userType) },
                quantity = it?.quantity.intOrZero(),
                basePrice = it?.basePrice?.formattedValue.orEmpty(),
                entryNumber = it?.entryNumber.intOrZero(),
                lastPrice = it?.lastPrice?.formattedValue.orEmpty(),
                isDepozitProduct = it?.product?.depozitProduct.isTrue(),
                isFceFreeProduct = it?.product?.depozitoProductRelation?.code != null
            )
        },
        TotalPriceInfo(totalPriceWithTax?.value.nullToZero(), totalPriceWithTax?.formattedValue.orEmpty()),
        PriceInfo(subTotal?.value.nullToZero(), subTotal?.formattedValue.orEmpty()),
        PriceInfo(totalDiscounts?.value.nullToZero(), totalDiscounts?.value2),
        deliveryItemsQuantity.intOrZero(),
        isPickUpOrderDescription,
        isPickUpOrder,
        birthdayRequired,
        campaigns?.map {
            Campaign(
                name = it.campaignName.orEmpty(),
                description = it.campaignDescription.orEmpty(),
                id = it.campaignId.intOrZero(),
                couponCode = it.couponCode.orEmpty(),
                isRewardValid = it.isRewardValid.isTrue(),
                isCoupon = it.isCoupon.isTrue()
            )
        },
        potentialCampaigns?.map {
            PotentialCampaignItem(
                it.campaignId.orEmpty(),
                it.description.orEmpty()
            )
        },
        totalShippingPrice,
        totalServiceFeePrice
    )
}
