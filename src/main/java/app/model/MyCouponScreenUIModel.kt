/*
 * Coupon screen state, made of a title and coupons split into active and passive lists.
 */
package app.model

data class MyCouponScreenUIModel(
    val title: String,
    val activeCoupons: List<MyCoupon>,
    val passiveCoupons: List<MyCoupon>
)
