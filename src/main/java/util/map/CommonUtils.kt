/*
 * Collects stateless helpers in a companion object, grouped here by kind. Bit-level helpers pack a
 * float beside a flag and read a Long as unsigned. Array helpers return resized copies of flat
 * arrays in which a key and its value sit in adjacent slots, the same layout the map iterators in
 * this package read. Text helpers cover character comparison, C-style byte escaping, string
 * interleaving and lenient "%s" formatting. Mapping helpers turn a badge response into a Ticket
 * and raise MissingFieldException from a bit mask. No helper touches the shared thread field, and
 * bad input is reported by throwing.
 */
package util.map

import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.ByteString
import arrays.ArrayUtils
import callbacks.OrderCallback
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.BackgroundColorResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.BadgeResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.MediaResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.TextColorResponse
import com.talvario.ipragaz.features.home.domain.model.Ticket
import com.google.android.gms.common.internal.E_2
import geometry.ColorQuad
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import messages.MessageBuilder
import navigation2.FilterState
import service.ServiceHook
import strings.TextBuilder
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Instances hold no state: a() is hard-wired to true and shutdown does nothing, so all the real
 * work sits in the companion.
 */
open class CommonUtils : E_2, ServiceHook {

    override fun a(): Boolean = true

    override fun shutdown() {}

    companion object {
        /**
         * A mutable static slot that Java sees as a plain field; it stays null until some caller
         * assigns it.
         */
        @JvmField
        var thread: Thread? = null

        /** Packs the float's bits into the high 32 bits and the flag into the low bits. */
        @JvmStatic
        fun packFloatWithFlag(value: Float, flag: Boolean): Long =
            ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)

        /** Returns a copy of the array with a key/value pair inserted at [index]. */
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The result is two slots longer than the input; the ArrayUtils copies fill the slots
            // around the pair written below.
            val result = arrayOfNulls<Any?>(array.size + 2)
            ArrayUtils.copyRangeDefault(array, result, 0, index, 6)
            ArrayUtils.copyRange(index + 2, index, array.size, array, result)
            // The key and value go into adjacent slots, the same pairing the entry iterators read
            // as array[i] and array[i + 1].
            result[index] = key
            result[index + 1] = value
            return result
        }

        /** Returns a copy of the array without the key/value pair at [index]. */
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // The result is two slots shorter, so index must point at a key whose value follows
            // it. An array with fewer than two slots makes arrayOfNulls throw
            // NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(array.size - 2)
            ArrayUtils.copyRangeDefault(array, result, 0, index, 6)
            ArrayUtils.copyRange(index, index + 2, array.size, array, result)
            return result
        }

        /** Returns a copy of the array without the element at [index]. */
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // The result is one slot shorter; an empty array fails the same way, with a negative
            // size.
            val result = arrayOfNulls<Any?>(array.size - 1)
            ArrayUtils.copyRangeDefault(array, result, 0, index, 6)
            ArrayUtils.copyRange(index, index + 1, array.size, array, result)
            return result
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // When h(radix) returns false, this throws IllegalArgumentException. The message
            // starts with "radix " and the rejected value, followed by the text of a second
            // F9.i_2(2, 36, 1) built just for the message.
            if (!F9.i_2(2, 36, 1).h(radix)) {
                throw IllegalArgumentException(
                    MessageBuilder.of("radix ", radix, " was not in valid range ")
                        .append(F9.i_2(2, 36, 1)).toString()
                )
            }
        }

        /**
         * Math.hypot works in double precision without overflowing on the intermediate squares,
         * and the result is narrowed to Float. For example, (0, 0) to (3, 4) gives 5.0.
         */
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
            Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Identical characters match whatever ignoreCase says.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Upper-casing alone does not match every script's pairs, so a mismatch gets a second
            // chance after both upper-case forms are lower-cased. For example, 'a' and 'A' already
            // match at the upper-case step.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean = first == second

        /** Escapes the bytes like a C string literal, using octal escapes for non-printable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // The capacity assumes one char per byte; escapes grow the builder past it.
            val builder = StringBuilder(bytes.size())
            var i = 0
            while (i < bytes.size()) {
                val value = bytes.a(i).toInt()
                // Quote, apostrophe and backslash are printable, but they are matched here before
                // the 32..126 pass-through, so they still get a backslash.
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // This writes three octal digits of fixed width. The masks keep only
                            // the low eight bits, so 200 and its sign-extended byte form -56 both
                            // give \310, and 0 gives \000.
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }
            return builder.toString()
        }

        @JvmStatic
        fun View.viewGetter(id: Int): View? {
            // A receiver that is not a ViewGroup yields null even if its own id matches, because
            // only its children are searched.
            if (this !is ViewGroup) return null
            val children = this.childCount
            // findViewById on each direct child also matches the child itself. The first child in
            // index order whose subtree holds the id wins.
            for (i in 0 until children) {
                this.getChildAt(i).findViewById<View?>(id)?.let {
                    return it
                }
            }
            return null
        }

        /** Extracts the 5-bit segment of [value] starting at bit [shift]. */
        @JvmStatic
        fun indexSegment(value: Int, shift: Int): Int = value shr shift and 0x1f

        /** True when all four packed values hold the same pair of equal halves. */
        @JvmStatic
        fun ColorQuad.isUniform(): Boolean {
            // first must give equal results from T.a_2.b and T.a_2.c. Then second, third and
            // fourth must each give that same result from both calls. The nesting stops at the
            // first mismatch and falls through to false.
            val first = this.first
            if (T.a_2.b(first) == T.a_2.c(first)) {
                val firstValue = T.a_2.b(first)
                val second = this.second
                if (firstValue == T.a_2.b(second) && T.a_2.b(first) == T.a_2.c(second)) {
                    val firstValue1 = T.a_2.b(first)
                    val third = this.third
                    if (firstValue1 == T.a_2.b(third) && T.a_2.b(first) == T.a_2.c(third)) {
                        val firstValue2 = T.a_2.b(first)
                        val fourth = this.fourth
                        if (firstValue2 == T.a_2.b(fourth) && T.a_2.b(first) == T.a_2.c(fourth)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
         * Character.isWhitespace rejects.
         */
        @JvmStatic
        fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        /** Alternates the characters of both strings; the first may be at most one longer. */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first may match second in length or be exactly one longer; any other difference
            // throws.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            // The loop runs over first, and the bounds check skips the missing last char of second
            // when first is longer. For example, "abc" and "xy" give "axbycz", and two empty
            // strings give "".
            for (i in 0 until first.length) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /** Keys whose state is neither disabled nor removed and that the predicate accepts. */
        @JvmStatic
        fun LinkedHashMap<*, *>.activeKeys(predicate: OrderCallback): ArrayList<Any?> {
            // A non-null value that is not a FilterState throws ClassCastException. Null values
            // and disabled or removed states are skipped, and the LinkedHashMap keeps insertion
            // order.
            val filtered = LinkedHashMap<Any?, Any?>()
            for (entry in this.entries) {
                val value = entry.value as FilterState?
                if (value != null && !value.disabled && !value.removed) {
                    filtered[entry.key] = entry.value
                }
            }
            val list = ArrayList<Any?>()
            for (key in filtered.keys) {
                // Each key is cast to String and the callback result to Boolean. Another key type,
                // a null key or a non-Boolean result fails the cast and throws.
                if (predicate.invoke(key as String) as Boolean) {
                    list.add(key)
                }
            }
            return list
        }

        @JvmStatic
        fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: PluginGeneratedSerialDescriptor) {
            // This method always throws and never returns normally.
            val missingFields = ArrayList<String>()
            // Bits required by the mask but not seen mark the missing fields
            var missingBits = seen.inv() and goldenMask
            // ushr shifts zeros in, so all 32 positions are visited and bit i names element i. For
            // example, seen 0b101 and goldenMask 0b111 leave 0b010, which reports only element 1.
            for (i in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.getElementName(i))
                }
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.serialName
            // Exactly one missing field gets the singular wording. Any other count uses the plural
            // form with the list's toString, including zero when every masked bit was seen, which
            // prints [].
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName +
                    "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName +
                    "', but they were missing"
            }
            throw MissingFieldException(missingFields, message, null)
        }

        @JvmStatic
        fun BadgeResponse.toTicket(): Ticket {
            // Each list field goes through kotlin.collections.c_2.Y with index 0 and a nullable
            // cast, and a null list gives null directly.
            val icons = iconsResponse
            val icon = if (icons != null) kotlin.collections.c_2.Y(0, icons) as MediaResponse? else null
            // URL and text fall back to empty strings, while the two colour hex codes stay
            // nullable and are passed to Ticket as null.
            val url = icon?.urlResponse ?: ""
            val text = textResponse ?: ""
            val backgroundColors = backgroundColorsResponseResponse
            val backgroundHex = if (backgroundColors != null) {
                (kotlin.collections.c_2.Y(0, backgroundColors) as BackgroundColorResponse?)?.hexCodeResponse
            } else {
                null
            }
            val textColors = textColorsResponseResponse
            val textHex = if (textColors != null) {
                (kotlin.collections.c_2.Y(0, textColors) as TextColorResponse?)?.hexCodeResponse
            } else {
                null
            }
            return Ticket(url, text, backgroundHex, textHex)
        }

        /** Converts the long, read as unsigned, to a double. */
        @JvmStatic
        fun toUnsignedDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        /**
         * Replaces each "%s" in the template with the next argument; arguments left over
         * are appended in square brackets. Arguments whose toString throws are described instead.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The vararg array itself is overwritten with each argument's string form, so the
            // second pass only sees strings.
            val values = args as Array<Any?>
            var i = 0
            while (i < values.size) {
                val arg = values[i]
                // A null argument becomes the text "null" without any call on it.
                val text: String = if (arg == null) {
                    "null"
                } else {
                    // Only Exception is caught, so an Error thrown by toString still propagates.
                    // The fallback description is the class name plus the hex identity hash, and
                    // the failure is logged at WARNING under the com.google.common.base.Strings
                    // logger.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val description = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + description, e
                            )
                        // The substituted text wraps the description and the thrown exception's
                        // class name in angle brackets.
                        TextBuilder.of("<", description, " threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
                values[i] = text
                i++
            }
            // The capacity guess is 16 chars per argument plus the template length.
            val builder = StringBuilder(values.size * 16 + template.length)
            var argIndex = 0
            var start = 0
            // The loop stops when the arguments run out or no "%s" remains, and each match
            // consumes two template chars. For example, "x=%s" with 1, 2, 3 has produced "x=1"
            // when the loop exits.
            while (argIndex < values.size) {
                val placeholder = template.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, start, placeholder)
                builder.append(values[argIndex])
                start = placeholder + 2
                argIndex++
            }
            // Template text after the last used placeholder is copied as it stands, including any
            // surplus "%s". So "%s is %s" with the single argument "a" ends as "a is %s".
            builder.append(template, start, template.length)
            // Unused arguments are listed in square brackets, so the earlier example finishes as
            // "x=1 [2, 3]".
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (j in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
