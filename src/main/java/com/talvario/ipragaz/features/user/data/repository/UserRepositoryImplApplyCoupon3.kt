/*
 * Suspend step accepting a Unit value; it does nothing and returns Unit.
 */
package com.talvario.ipragaz.features.user.data.repository

suspend fun applyCoupon3(@Suppress("UNUSED_PARAMETER") `it`: Unit) {
}
