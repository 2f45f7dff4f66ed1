/*
 * Point categories whose type string equals the constant's own name.
 */
package com.talvario.ipragaz.features.user.domain.model

enum class PointType(val type:String) {
    IPRAGAZ_OTOGAZ("IPRAGAZ_OTOGAZ"),
    OTOGAZ("OTOGAZ")
}
