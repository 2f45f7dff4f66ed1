/*
 * Names the station list screen variants, each holding its matching string type.
 */
package com.talvario.ipragaz.ui.stations.stationlist

enum class StationScreenType(val type: String) {
    CAMPAIGNS("CAMPAIGNS"),
    DELIVERY("DELIVERY"),
    WAY("WAY")
}
