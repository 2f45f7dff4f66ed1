/*
 * Lists the four states an order can be in.
 */
package com.talvario.ipragaz.features.order.domain.model

enum class OrderStatus {
    PREPARING, CANCELED, DELIVERED,IN_PROGRESS
}
