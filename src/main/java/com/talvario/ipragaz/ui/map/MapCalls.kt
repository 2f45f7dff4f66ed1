/*
 * Helpers for the map screen. They read the chosen location and the fetched stations from the
 * application's memory store, and set up the map controller with its marker and ready callbacks.
 * They also log analytics events and the screen view, and navigate with the fade. The fade utility
 * is imported as fadeTo so the top-level navigateWithFadeAnimation here calls it and not itself.
 * The helpers keep no state.
 */
package com.talvario.ipragaz.ui.map

import android.os.Bundle
import app.ui.stations.MapController
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.utility.navigateWithFadeAnimation as fadeTo

/**
 * The place the user chose and the stations last fetched, as the map reads them from the
 * application's memory.
 */
fun ApplicationMemoryLocalDataSource.selectedLocationFlow() = getLocationItems()

/**
 * The memory store's stations, as last written there by a fetch.
 */
fun ApplicationMemoryLocalDataSource.stationsFlow() = getStationItems()

/**
 * Sets the map up on the map fragment: the marker tap and what runs once the map is ready.
 */
fun MapController.setupMap(fragment: MapFragment, onMarkerClicked: ((Station) -> Unit)?, onInitMap: (() -> Unit)?) =
    initialize(fragment, onMarkerClicked, onInitMap)

/**
 * Logs an event with its parameters given first.
 */
fun FirebaseAnalytics.a(params: Bundle, name: String) = logEvent(name, params)

/**
 * Logs the map's screen view.
 */
fun MapFragment.logScreen(screenName: String) =
    com.talvario.ipragaz.base.ui.BaseFragment.logScreenView(screenName)

/**
 * Navigates from the screen that holds the map, with the fade the app's screens use.
 */
fun navigateWithFadeAnimation(parentFragment: com.talvario.ipragaz.base.ui.BaseFragment<*, *>, action: androidx.navigation.NavDirections) =
    parentFragment.fadeTo(action, null)
