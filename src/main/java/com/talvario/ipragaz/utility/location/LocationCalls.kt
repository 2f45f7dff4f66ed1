/*
 * Short-named extensions forward to the fused location client, to location results and to Status.
 * LocationRequest rebuilds a request through LocationRequest.Builder from the priority and
 * interval, then applies the minimum interval, maximum delay, duration, maximum updates, minimum
 * distance, accurate-location wait, maximum age and granularity as given. getGeoLocation asks the
 * geocoder, synchronously, for at most one match and gives null when the list is empty or null.
 */
package com.talvario.ipragaz.utility.location

import android.app.Activity
import android.location.Location
import android.os.Looper
import android.os.WorkSource
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/**
 * The fused location client, its results and the settings check under the names the location
 * provider calls them by.
 */
fun FusedLocationProviderClient.m(callback: LocationCallback) = removeLocationUpdates(callback)

/**
 * Callbacks are delivered on the thread of the given looper.
 */
fun FusedLocationProviderClient.n(request: LocationRequest, callback: LocationCallback, looper: Looper) =
    requestLocationUpdates(request, callback, looper)

/**
 * Null when the result holds no location.
 */
fun LocationResult.k(): Location? = lastLocation

/**
 * The callback receives the result once the pending call completes.
 */
fun <R : Result> PendingResult<R>.c(callback: ResultCallback<in R>) = setResultCallback(callback)

fun Status.t(): Int = statusCode

/** The request code MainActivity reads the settings prompt's answer under. */
const val LOCATION_SETTINGS_REQUEST = 222

/**
 * Shows the system resolution dialog. The user's answer comes back to the activity's result
 * callback with LOCATION_SETTINGS_REQUEST as the request code.
 */
fun Status.x(activity: Activity) = startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST)

/**
 * A location request from the values its fields hold, built through the public builder (the
 * library's own constructor is not public).
 */
@Suppress("UNUSED_PARAMETER")
fun LocationRequest(
    priority: Int, intervalMillis: Long, minUpdateIntervalMillis: Long, maxUpdateDelayMillis: Long,
    durationMillis: Long, expireAt: Long, maxUpdates: Int, minUpdateDistanceMeters: Float,
    waitForAccurateLocation: Boolean, maxUpdateAgeMillis: Long, granularity: Int, throttleBehavior: Int,
    moduleId: String?, bypass: Boolean, workSource: WorkSource, impersonation: Any?
): LocationRequest = LocationRequest.Builder(priority, intervalMillis)
    .setMinUpdateIntervalMillis(minUpdateIntervalMillis)
    .setMaxUpdateDelayMillis(maxUpdateDelayMillis)
    .setDurationMillis(durationMillis)
    .setMaxUpdates(maxUpdates)
    .setMinUpdateDistanceMeters(minUpdateDistanceMeters)
    .setWaitForAccurateLocation(waitForAccurateLocation)
    .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
    .setGranularity(granularity)
    .build()

/**
 * The first place the geocoder finds for an address line, or null when it finds none.
 */
@Suppress("DEPRECATION")
fun GeocoderUtility.getGeoLocation(addressLine: String): android.location.Address? =
    geocoder.getFromLocationName(addressLine, 1)?.firstOrNull()
