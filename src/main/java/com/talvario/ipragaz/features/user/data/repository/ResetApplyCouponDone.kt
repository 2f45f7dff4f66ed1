/*
 * Private suspend hook that takes Unit and has an empty body.
 */
package com.talvario.ipragaz.features.user.data.repository

private suspend fun resetApplyCouponDone(data: Unit) {
}
