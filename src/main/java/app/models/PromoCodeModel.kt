/*
 * Holds the details of one promo code, and every field is nullable, so any of them may be missing.
 */
package app.models

data class PromoCodeModel(
    val endDate: String?,
    val message: String?,
    val promoCode: String?,
    val title: String?,
    val errorMessage: String?,
    val hyperlinkUrl: String?
)
