package com.talvario.ipragaz.features.order.domain.model

import android.os.Parcelable
import com.talvario.ipragaz.features.home.domain.model.Product
import kotlinx.parcelize.Parcelize

/**
 * quantity and isChecked are var and can change, while originalQuantity keeps the starting count.
 */
@Parcelize
data class OrderProductModel(
    val product: Product,
    val totalPrice: String,
    val basePrice: String,
    val totalPriceValue: Double?,
    val basePriceValue: Double?,
    val campaignValue: String,
    val lastPrice: String?,
    var quantity: Int,
    val originalQuantity: Int,
    var isChecked: Boolean?
) : Parcelable

// The product's code and name under the names the order screens read them by.
val Product.id: String get() = productId

val Product.name: String get() = productName
