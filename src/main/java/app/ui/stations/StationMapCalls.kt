/*
 * Each function forwards straight to one call on its receiver and adds no logic.
 */
package app.ui.stations

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

/**
 * A marker's icon, and the cluster manager's regrouping of the stations with the renderer it
 * has just been given, under the names the station map calls them by.
 */
fun MarkerOptions.k(icon: BitmapDescriptor): MarkerOptions = icon(icon)

fun <T : ClusterItem> ClusterManager<T>.l() = cluster()

/**
 * Forwards the camera-idle event, on which the cluster manager may regroup its items for the new
 * camera position.
 */
fun <T : ClusterItem> ClusterManager<T>.g() = onCameraIdle()
