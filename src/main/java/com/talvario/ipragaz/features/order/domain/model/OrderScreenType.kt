package com.talvario.ipragaz.features.order.domain.model

/**
 * Each constant carries its own name as a string, returned by getType().
 */
enum class OrderScreenType(private val type: String) {
    DELIVERY_AND_PAYMENT("DELIVERY_AND_PAYMENT"),
    ORDER_DETAIL("ORDER_DETAIL");
    fun getType(): String{
        return type
    }
}

// The name the order screens read it by.
val OrderScreenType.type: String get() = getType()
