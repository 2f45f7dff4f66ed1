/*
 * Converts product, basket and media responses into the app's display models, replacing missing
 * text with empty strings and missing flags with false. toProduct does most of the work and also
 * builds the lighter referenced products, and toProductModel unwraps a basket response before
 * calling it. toSliderModel and toTicket map gallery media and badges, and toProduct reuses them.
 * toSliderModel leaves null badges null rather than empty. toTicket prefers icons and falls back
 * to images only when the icon list is null; an empty icon list gives no icon.
 */
package app.mapping

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.BadgeResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.MediaResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import com.talvario.ipragaz.features.home.domain.model.ContentType
import com.talvario.ipragaz.features.home.domain.model.DepozitoProductRelationModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.home.domain.model.ProductTechnicals
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.features.home.domain.model.Ticket
import com.talvario.ipragaz.features.products.domain.mapper.TicketType
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import java.util.Locale
import util.BooleanUtils

/**
 * The user type only decides the registered flag; every other value comes from the response.
 */
fun ProductResponse.toProduct(type: UserType): Product {
    val productCode = codeResponse ?: ""
    val productName = nameResponse ?: ""
    val productDescription = description ?: ""
    val formattedPrice = priceResponse?.formattedValueResponse ?: ""
    // Stays null rather than empty when the total or its value is missing. Otherwise the raw
    // number is formatted here instead of using a string the server formatted.
    val totalPriceText = totalPrice?.value?.let { formatPrice(it) }
    // Only the first image supplies the main URL, and it is empty when there are no images.
    val imageUrl = if (imagesResponse.isNullOrEmpty()) "" else imagesResponse!!.first().urlResponse ?: ""
    val shippingMessage = shippingCostMessage ?: ""
    val shippingShouldAdd = BooleanUtils.orFalse(shippingCostShouldAdd)
    // Every image becomes a slider entry, including the first one, which also supplies imageUrl.
    val images = (imagesResponse ?: emptyList()).map { it.toSliderModel() }
    val favorite = BooleanUtils.orFalse(isFavorite)
    // Every user type other than GUEST counts as registered.
    val isRegistered = type != UserType.GUEST
    val campaignPrice = campaignValue?.formattedValueResponse ?: ""
    // Badges are sorted before filtering, so each badge list keeps its comparator's order.
    val textBadges = (badgeResponseListResponse
        ?.sortedBy { it.priorityResponse }
        ?.filter { it.typeResponse == TicketType.TEXT_BADGE.type } ?: emptyList())
        .map { it.toTicket() }
    val imageBadges = (badgeResponseListResponse
        ?.sortedBy { it.priorityResponse }
        ?.filter { it.typeResponse == TicketType.IMAGE_BADGE.type } ?: emptyList())
        .map { it.toTicket() }
    // This URL comes from the first matching badge in response order, not from the sorted image
    // badges.
    val badgeImageUrl = badgeResponseListResponse
        ?.firstOrNull { it.typeResponse == "ImageBadge" }
        ?.imagesResponse
        ?.getOrNull(0)
        ?.urlResponse ?: ""
    // Missing keys or values become empty text, so TechnicalAdapter never receives a null name or
    // value from here.
    val technicals = (productTechnicalSpecsList ?: emptyList()).map { spec ->
        ProductTechnicals(spec.key ?: "", spec.value ?: "")
    }
    val epdkText = epdk ?: ""
    val warningText = warning ?: ""
    // Referenced products carry only code, URL and name; every other field is null or empty.
    val references = productReferencesList?.map { reference ->
        Product(
            reference.target?.code ?: "", null, reference.target?.url ?: "", null, null, null,
            reference.target?.name ?: "", null, null, "", null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
    // The three depozito values default independently: without a relation, isDepozit still comes
    // from its own flag.
    val isDepozit = BooleanUtils.orFalse(depozitProduct)
    val depozitoCode = depozitoProductRelation?.code
    val depozitoPrice = depozitoProductRelation?.price?.formattedValue ?: ""
    // The model is built even without a relation, with a null code and an empty price.
    val depozitoModel = DepozitoProductRelationModel(depozitoCode, depozitoPrice)
    // The arguments are positional and must follow the constructor's order exactly; two slots of
    // the same type could be swapped without a compile error.
    return Product(
        productCode, manufacturerResponse, imageUrl, badgeImageUrl, images, null, productName, productDescription,
        campaignPrice, formattedPrice, totalPriceText, isPickUpOrderDescription, isPickUpOrder, textBadges,
        favorite, isRegistered, technicals, imageBadges, null, references, warningText, epdkText, isDepozit,
        depozitoModel, shippingMessage, shippingShouldAdd, serviceFeeShouldAdd, serviceFeeMessage
    )
}

/**
 * Takes the user type only to pass it on to toProduct.
 */
fun AddBasketResponse.toProductModel(type: UserType): ProductModel? {
    // Returns null when the entry or its product is missing.
    val basketEntry = entry ?: return null
    val product = basketEntry.product ?: return null
    // A missing last price becomes empty text, and depozitoShow is passed on as received.
    return ProductModel(product.toProduct(type), depozitoShow, basketEntry.lastPrice?.formattedValue ?: "")
}

/** A price in the server's style, e.g. "1.234,50 TL". */
fun formatPrice(value: Double): String = String.format(Locale("tr", "TR"), "%,.2f TL", value)

/** An image or video, with the badges and link of its banner; the kind is read from its mime type. */
fun MediaResponse.toSliderModel(badges: List<BadgeResponse>? = null, urlLink: String? = null) = SliderModel(
    contentType = when {
        // The gif test runs first, so "image/gif" gives GIF, "video/mp4" gives VIDEO, and a null
        // or any other type, such as "image/png", gives IMAGE.
        mimeResponse?.contains("gif") == true -> ContentType.GIF
        mimeResponse?.startsWith("video") == true -> ContentType.VIDEO
        else -> ContentType.IMAGE
    },
    path = urlResponse.orEmpty(),
    urlLink = urlLink,
    badges = badges?.map { it.toTicket() }?.let { ArrayList(it) }
)

/** A badge as a ticket: its icon (else image), text and first colours. */
fun BadgeResponse.toTicket() = Ticket(
    iconPath = (iconsResponse ?: imagesResponse)?.firstOrNull()?.urlResponse,
    title = textResponse,
    backgroundColor = backgroundColorsResponseResponse?.firstOrNull()?.hexCodeResponse,
    textColor = textColorsResponseResponse?.firstOrNull()?.hexCodeResponse
)
