/*
 * Tab constants, each carrying a fixed tabName string.
 */
package com.talvario.ipragaz.features.user.domain.model

enum class TabType(val tabName:String) {
    AT_HOME("Evde"),
    AT_WAY("Yolda"),
    SPECIAL_PRODUCTS("Özel Ürünler"),
}
