/*
 * Holds unrelated top-level helpers for index checks, JSON error messages, pointer input,
 * permissions, durations, text painting and mapping network responses to domain models. The index
 * checks build their messages through CommonUtils.lenientFormat, and checkPositionIndexes hands
 * out-of-range cases to badPositionIndex. The JSON error builders all pass their input through
 * minify so that messages stay short, and jsonDecodingException adds an offset prefix only when
 * the offset is not negative. The pointer helpers read sizes packed into a Long as width in the
 * upper 32 bits and height in the lower 32 bits. The response mappers turn nulls into empty
 * strings or false, and toProductModel delegates the product itself to toProduct.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.widget.EditText
import androidx.compose.ui.text.c_2
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import com.talvario.ipragaz.features.home.domain.model.DepozitoProductRelationModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.home.domain.model.ProductTechnicals
import com.talvario.ipragaz.features.payment.data.remote.model.response.DeliveryDaysResponseItem
import com.talvario.ipragaz.features.products.domain.mapper.TicketType
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import com.google.android.gms.internal.measurement.t4
import common.CommonUtils
import comparators.ImageBadgeComparator
import comparators.TextBadgeComparator
import compat.AppOpsApi29
import compat.AppOpsCompat
import coroutines.ParentableJob
import decoration.DecorationSpec
import delivery.DeliveryDay
import delivery.DeliveryInterval
import descriptors.TypeDescriptor
import draw.DrawStyleSpec
import extensions.BooleanUtils
import format.PriceFormatter
import geometry.OffsetUtils
import geometry.SizeUtils
import graphics.DrawCanvas
import graphics.ShadowSpec
import json.JsonLexer
import objects.ObjectsUtil
import paint.PaintBrush
import paragraph.ParagraphEntry
import pointer.PointerChange
import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

@JvmField
var isEnabled: Boolean = false

@JvmField
var isInitialized: Boolean = false

/**
 * Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. A bad start is reported
 * first, then a bad end, then start > end. For example, start=5, end=3, size=10 gives "end index
 * (3) must not be less than start index (5)". A negative size fails the start test and reaches
 * badPositionIndex, which throws IllegalArgumentException instead.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Builds the message for an index outside 0..size. A negative index is reported before the size is
 * checked; otherwise a negative size throws instead of returning text.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * Passes offset -1, so the message gets no offset prefix and minify keeps only the tail of long
 * output.
 */
fun invalidFloatingPointDecoded(value: Number, key: String, output: String): JsonDecodingException {
    return jsonDecodingException(
        -1,
        "Unexpected special floating-point value " + value + " with key " + key +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            minify(-1, output)
    )
}

fun invalidFloatingPointEncoded(value: Number, output: String): JsonEncodingException {
    return JsonEncodingException(
        "Unexpected special floating-point value " + value +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            minify(-1, output)
    )
}

/**
 * Reads the descriptor's serial name and kind into the message; nothing is thrown here, the caller
 * throws the returned exception.
 */
fun invalidKeyKindException(descriptor: TypeDescriptor): JsonEncodingException {
    return JsonEncodingException(
        "Value of type '" + descriptor.serialName() +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            descriptor.kind +
            "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

/**
 * A negative offset means no known position, so the message is used unchanged.
 */
fun jsonDecodingException(offset: Int, message: String): JsonDecodingException {
    return JsonDecodingException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)
}

/**
 * The offset serves twice: in the prefix and to pick the window of input that minify shows around
 * it.
 */
fun jsonDecodingExceptionWithInput(message: String, input: CharSequence, offset: Int): JsonDecodingException {
    return jsonDecodingException(offset, message + "\nJSON input: " + minify(offset, input))
}

// Places the value in the upper 32 bits; the lower 32 bits stay zero.
fun packToHighBits(value: Int): Long {
    return (value.toLong() shl 32) or (0L and 0xffffffffL)
}

fun createJob(): ParentableJob {
    return ParentableJob(null)
}

/**
 * True only on the transition from not pressed to pressed; a pointer that stays down gives false.
 */
fun PointerChange.isNewlyPressed(): Boolean {
    return !previousPressed && pressed
}

fun PointerChange.isNewlyReleased(): Boolean {
    return previousPressed && !pressed
}

// Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
fun checkPermissionWithAppOps(context: Context, permission: String): Int {
    // Checks the permission for this process's own pid and uid, then checks the app op that backs
    // the permission, if it has one.
    val myPid = android.os.Process.myPid()
    val myUid = android.os.Process.myUid()
    var packageName: String? = context.packageName
    val checkPermission = context.checkPermission(permission, myPid, myUid)
    var result = -1
    // A permission with no matching op counts as granted once the plain check passes.
    if (checkPermission != -1) {
        val op = AppOpsCompat.permissionToOp(permission)
        if (op != null) {
            // With no package name on the context, the first package registered for the uid is
            // used; with none registered, -1 is returned.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return result
                }
                packageName = packagesForUid[0]
            }
            val currentUid = android.os.Process.myUid()
            val currentPackageName = context.packageName
            val mode: Int
            // On API 29 and later the op is checked for the calling uid first; only if that
            // returns 0 (allowed) is it checked again for this uid and the op package name.
            if (currentUid == myUid && ObjectsUtil.equal(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val manager = AppOpsApi29.getAppOpsManager(context)
                    var opMode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                    if (opMode == 0) {
                        opMode = AppOpsApi29.checkOpNoThrow(manager, op, myUid, AppOpsApi29.getOpPackageName(context))
                    }
                    mode = opMode
                } else {
                    // Below API 29, and whenever uid or package differ, the op is noted as a proxy
                    // op rather than just checked.
                    mode = AppOpsCompat.noteProxyOpNoThrow(
                        AppOpsCompat.getSystemService(context, AppOpsManager::class.java), op, packageName
                    )
                }
            } else {
                mode = AppOpsCompat.noteProxyOpNoThrow(
                    AppOpsCompat.getSystemService(context, AppOpsManager::class.java), op, packageName
                )
            }
            // Any mode other than 0 (allowed) yields -2, even though the permission itself was
            // granted.
            if (mode != 0) {
                return -2
            }
        }
        result = 0
    }
    return result
}

/**
 * With no pending cause, an exception from close propagates to the caller. With a cause, the close
 * exception is caught and passed to t4.b with the cause, and nothing is rethrown here.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                t4.b(cause, closeException)
            }
        }
    }
}

/**
 * TimeUnit.convert truncates, so the ratio is 0 when going to a coarser unit. Seconds to
 * milliseconds gives ratio 1000 and 1.5 becomes 1500.0. Milliseconds to seconds gives ratio 0, so
 * the value is divided by 1000 instead and 1500.0 becomes 1.5.
 */
fun convertDoubleDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val ratio = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    if (ratio > 0L) {
        return value * ratio
    }
    return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on
 * overflow.
 */
fun convertLongDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

// Paints each paragraph and moves the canvas down by that paragraph's height.
fun paintParagraphs(
    multiParagraph: c_2,
    canvas: DrawCanvas,
    brush: PaintBrush,
    alpha: Float,
    shadow: ShadowSpec?,
    decoration: DecorationSpec?,
    drawStyle: DrawStyleSpec?,
    blendMode: Int
) {
    // Each element is cast to ParagraphEntry, so any other element type throws ClassCastException.
    // The canvas is not moved back afterwards; it stays translated by the sum of all paragraph
    // heights.
    val infoList = multiParagraph.h
    val size = infoList.size
    for (index in 0 until size) {
        val info = infoList[index] as ParagraphEntry
        info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
        canvas.translate(0.0f, info.paragraph.height())
    }
}

/**
 * Returns the smaller of element 2 minus element 0 and element 3 minus element 1; the array needs
 * at least four elements.
 */
fun minSide(bounds: IntArray): Int {
    return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1])
}

/**
 * Looks up Looper through reflection, so this also runs where the Android class is absent. The
 * four caught exceptions, and a null main looper, give false; other exceptions propagate.
 */
fun hasMainLooper(): Boolean {
    var available = false
    try {
        if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
            available = true
        }
    } catch (e: ClassNotFoundException) {
    } catch (e: NoSuchMethodException) {
    } catch (e: IllegalAccessException) {
    } catch (e: InvocationTargetException) {
    }
    return available
}

/**
 * An input type of 0 counts as none.
 */
fun hasInputType(text: EditText): Boolean {
    return text.inputType != 0
}

// The size is packed as width in the upper and height in the lower 32 bits.
fun PointerChange.isOutOfBounds(size: Long): Boolean {
    val currentPosition = position
    val x = OffsetUtils.x(currentPosition)
    val y = OffsetUtils.y(currentPosition)
    // The bounds are inclusive: x equal to the width or y equal to the height still lies inside.
    return x < 0.0f || x > (size shr 32).toInt() || y < 0.0f || y > (size and 0xffffffffL).toInt()
}

fun PointerChange.isOutOfBoundsWithPadding(size: Long, padding: Long): Boolean {
    // Only pointers of type 1 use the padded bounds; all other types fall back to isOutOfBounds.
    if (type == 1) {
        val currentPosition = position
        val x = OffsetUtils.x(currentPosition)
        val y = OffsetUtils.y(currentPosition)
        // Padding widens each side. With a size of 100x50 and padding of 10x5, x may range from
        // -10 to 110 and y from -5 to 55.
        val left = -SizeUtils.width(padding)
        val right = SizeUtils.width(padding) + (size shr 32).toInt()
        val top = -SizeUtils.height(padding)
        val bottom = SizeUtils.height(padding) + (size and 0xffffffffL).toInt()
        return x < left || x > right || y < top || y > bottom
    }
    return isOutOfBounds(size)
}

// Shortens long input to the part around the offset (or its tail when the offset is -1).
fun minify(offset: Int, input: CharSequence): CharSequence {
    // Inputs shorter than 200 characters are returned whole.
    if (input.length < 200) {
        return input
    }
    // With offset -1 only the last 60 characters are kept, prefixed by ".....". For 250
    // characters, that is characters 190 to 249.
    if (offset == -1) {
        val start = input.length - 60
        if (start <= 0) {
            return input
        }
        return "....." + input.subSequence(start, input.length).toString()
    }
    // Otherwise a window of up to 30 characters on each side of the offset is kept. For offset 100
    // in 250 characters this is "....." plus characters 70 to 129 plus ".....". For offset 10 the
    // window is clamped to start at 0 and gets no prefix.
    val start = offset - 30
    val end = offset + 30
    val prefix = if (start <= 0) "" else "....."
    val suffix = if (end >= input.length) "" else "....."
    val from = if (start < 0) 0 else start
    val length = input.length
    return prefix + input.subSequence(from, if (end > length) length else end).toString() + suffix
}

/**
 * Returns position minus previousPosition. A consumed change yields OffsetUtils.ZERO unless
 * ignoreConsumed is true.
 */
fun pointerPositionChange(change: PointerChange, ignoreConsumed: Boolean): Long {
    val previous = change.previousPosition
    val delta = OffsetUtils.minus(change.position, previous)
    return if (!ignoreConsumed && change.isConsumed()) OffsetUtils.ZERO else delta
}

/**
 * The return type Nothing requires fail to throw; the allowSpecialFloatingPointValues advice goes
 * in the separate hint argument.
 */
fun JsonLexer.throwInvalidFloatingPointDecoded(value: Number): Nothing {
    fail(
        "Unexpected special floating-point value " + value +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
    )
}

/**
 * Null strings become empty and a null isOpen becomes false. The interval list stays null when
 * intervalDisplays is null, and a null display yields an interval with two empty strings. The date
 * is passed through as is.
 */
fun DeliveryDaysResponseItem.toDeliveryDay(): DeliveryDay {
    val dayCode = code ?: ""
    val dayName = weekDay ?: ""
    val intervalText = intervalDisplay ?: ""
    val open = BooleanUtils.orFalse(isOpen)
    val intervals = intervalDisplays?.map { display ->
        DeliveryInterval(display?.display ?: "", display?.code ?: "")
    }
    return DeliveryDay(dayName, date, dayCode, intervals, open, intervalText)
}

fun ProductResponse.toProduct(type: UserType): Product {
    val productCode = codeResponse ?: ""
    val productName = nameResponse ?: ""
    val productDescription = description ?: ""
    val formattedPrice = priceResponse?.formattedValueResponse ?: ""
    val totalPriceText = totalPrice?.value?.let { PriceFormatter.format(it) }
    // Uses the first image's URL, or an empty string when there are no images or that URL is null.
    val imageUrl = if (imagesResponse.isNullOrEmpty()) "" else imagesResponse!!.first().urlResponse ?: ""
    val shippingMessage = shippingCostMessage ?: ""
    val shippingShouldAdd = BooleanUtils.orFalse(shippingCostShouldAdd)
    val images = (imagesResponse ?: emptyList()).map { t4.e(it) }
    val favorite = BooleanUtils.orFalse(isFavorite)
    // Every user type except GUEST counts as registered.
    val isRegistered = type != UserType.GUEST
    val campaignPrice = campaignValue?.formattedValueResponse ?: ""
    // Both badge lists are sorted with their own comparator, then filtered by type. badgeImageUrl,
    // by contrast, takes the first "ImageBadge" entry in response order and the URL of its first
    // image.
    val textBadges = (badgeResponseListResponse
        ?.sortedWith(TextBadgeComparator())
        ?.filter { it.typeResponse == TicketType.TEXT_BADGE.type } ?: emptyList())
        .map { CommonUtils.toBadge(it) }
    val imageBadges = (badgeResponseListResponse
        ?.sortedWith(ImageBadgeComparator())
        ?.filter { it.typeResponse == TicketType.IMAGE_BADGE.type } ?: emptyList())
        .map { CommonUtils.toBadge(it) }
    val badgeImageUrl = badgeResponseListResponse
        ?.firstOrNull { it.typeResponse == "ImageBadge" }
        ?.imagesResponse
        ?.getOrNull(0)
        ?.urlResponse ?: ""
    val technicals = (productTechnicalSpecsList ?: emptyList()).map { spec ->
        ProductTechnicals(spec.key ?: "", spec.value ?: "")
    }
    val epdkText = epdk ?: ""
    val warningText = warning ?: ""
    // Each reference becomes a minimal Product holding only the target's code, URL and name, plus
    // one empty string; every other field is null. A null reference list stays null.
    val references = productReferencesList?.map { reference ->
        Product(
            reference.target?.code ?: "", null, reference.target?.url ?: "", null, null,
            reference.target?.name ?: "", null, null, "", null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null
        )
    }
    // The depozito model is always built: with no relation, its code is null and its price is
    // empty.
    val isDepozit = BooleanUtils.orFalse(depozitProduct)
    val depozitoCode = depozitoProductRelation?.code
    val depozitoPrice = depozitoProductRelation?.price?.formattedValue ?: ""
    val depozitoModel = DepozitoProductRelationModel(depozitoCode, depozitoPrice)
    return Product(
        productCode, manufacturerResponse, imageUrl, badgeImageUrl, images, productName, productDescription,
        campaignPrice, formattedPrice, totalPriceText, isPickUpOrderDescription, isPickUpOrder, textBadges,
        favorite, isRegistered, technicals, imageBadges, references, warningText, epdkText, isDepozit,
        depozitoModel, shippingMessage, shippingShouldAdd, serviceFeeShouldAdd, serviceFeeMessage
    )
}

/**
 * Returns null when the basket entry or its product is missing; a missing last price becomes an
 * empty string.
 */
fun AddBasketResponse.toProductModel(type: UserType): ProductModel? {
    val basketEntry = entry ?: return null
    val product = basketEntry.product ?: return null
    return ProductModel(product.toProduct(type), depozitoShow, basketEntry.lastPrice?.formattedValue ?: "")
}

/**
 * Passes only for 0 <= index < size. A negative index is always reported as
 * IndexOutOfBoundsException. A non-negative index with a negative size throws
 * IllegalArgumentException instead. For index 5 and size 5 the message is "index (5) must be less
 * than size (5)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}
