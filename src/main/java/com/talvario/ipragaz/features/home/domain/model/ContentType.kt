/*
 * Enumerates three content kinds, image, video and GIF, with no extra data.
 */
package com.talvario.ipragaz.features.home.domain.model

enum class ContentType() {
    IMAGE,
    VIDEO,
    GIF
}
