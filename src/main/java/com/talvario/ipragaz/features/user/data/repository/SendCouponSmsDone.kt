/*
 * Private suspend hook that receives a coupon detail response and ignores it.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.home.data.remote.model.CouponDetailResponse

private suspend fun sendCouponSmsDone(data: CouponDetailResponse) {
}
