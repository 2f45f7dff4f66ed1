/*
 * Enumerates two icon kinds, TUBE and STATION.
 */
package com.talvario.ipragaz.ui.map

/**
 * Declaration order sets ordinals: TUBE is 0, STATION is 1.
 */
enum class IconType {
    TUBE,

    STATION
}
