/*
 * Returns the given list unchanged, whatever its element type.
 */
package com.talvario.ipragaz.features.payment.data.repository

fun <T> passDeliveryDays(days: List<T>) = days
