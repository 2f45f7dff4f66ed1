package com.talvario.ipragaz.features.products.model

import java.io.Serializable

/**
 * A sort order offered for a list; it travels to the sort sheet inside its arguments.
 */
data class Sort(
    val code: String?,
    val name: String?,
    val selected: Boolean?,
) : Serializable {
    /**
     * The order's key as the point history sends it.
     */
    val sortValue: String? get() = code
}
