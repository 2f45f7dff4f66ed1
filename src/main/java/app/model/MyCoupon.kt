/*
 * One coupon entry, where isSentCode is a var that can change on the instance.
 */
package app.model

data class MyCoupon(
    val couponId: String,
    val thumbnail: String,
    val title: String,

    val price: String,
    val lastUseDate: String,
    val couponCode: String,
    var isSentCode: Boolean
)
