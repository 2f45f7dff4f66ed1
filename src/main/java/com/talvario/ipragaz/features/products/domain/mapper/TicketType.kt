/*
 * Pairs each ticket kind with the string tag that names it.
 */
package com.talvario.ipragaz.features.products.domain.mapper

enum class TicketType(val type: String) {
    TEXT_BADGE("TextBadge"),
    IMAGE_BADGE("ImageBadge"),
    ;
}
