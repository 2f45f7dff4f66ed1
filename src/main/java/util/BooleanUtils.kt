/*
 * All four functions give the same result: the value itself when it is true or false, and false
 * for null.
 */
package util

/**
 * Null-safe reads of optional Booleans: a missing value counts as false.
 */
object BooleanUtils {

    fun isTrue(value: Boolean?): Boolean = value == true

    fun orFalse(value: Boolean?): Boolean = value ?: false

    fun toBoolean(value: Boolean?): Boolean = value ?: false

    fun toPrimitive(value: Boolean?): Boolean = value ?: false
}
