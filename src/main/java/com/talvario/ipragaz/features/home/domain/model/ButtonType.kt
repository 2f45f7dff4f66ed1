/*
 * Pairs each button kind with a string value; CAMPAIGN carries "Campaign".
 */
package com.talvario.ipragaz.features.home.domain.model

enum class ButtonType(val type: String) {
    CAMPAIGN("Campaign")
}
