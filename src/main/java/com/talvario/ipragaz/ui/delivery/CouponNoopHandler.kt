/*
 * Coupon tap callback that ignores the coupon and does nothing.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.basket.domain.model.Campaign

object CouponNoopHandler : (Campaign) -> Unit {
    override fun invoke(coupon: Campaign) {
        // noop
    }
}
