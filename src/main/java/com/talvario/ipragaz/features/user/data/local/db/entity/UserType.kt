/*
 * Two user kinds, each mapped to a fixed basket identifier string, serializable with kotlinx.
 */
package com.talvario.ipragaz.features.user.data.local.db.entity

import kotlinx.serialization.Serializable

@Serializable
enum class UserType(val userBasketId: String) {
    GUEST(userBasketId = "anonymous"), REGISTERED(userBasketId = "current")
}
