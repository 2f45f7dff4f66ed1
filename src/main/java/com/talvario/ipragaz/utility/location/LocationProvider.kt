/*
 * Wraps the fused location client in a callbackFlow and shares it through shareIn with
 * WhileSubscribed, so the block runs when collection starts and its awaitClose runs when the last
 * collector leaves. With coarse location permission it first reads the last known location. A
 * cached location is sent at once. Without one, it builds a GoogleApiClient, checks location
 * settings through LocationSettingsResultCallback and registers locationCallback on the client.
 * The companion flag is shared by every instance and is also changed by that settings callback.
 */
package com.talvario.ipragaz.utility.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.os.WorkSource

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.google.android.gms.common.api.GoogleApiClient
import androidx.core.content.ContextCompat
import mapstandin.StandInLocation as LocationServices
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationServices as d_2

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class LocationProvider(activity: FragmentActivity, locationType: LOCATION_TYPE, scope: LifecycleCoroutineScope) {
    enum class LOCATION_TYPE {
        CONTINUOUS,
        FOR_ONCE
    }

    val context: Activity = activity

    // Fused location client bound to the activity
    val fusedClient = LocationServices.getFusedLocationProviderClient(activity)
    /**
     * Assigned only when permission is granted, which is why the awaitClose in the denied branch
     * checks isInitialized first.
     */
    lateinit var locationCallback: LocationCallback

    // Low power priority (104) with a 10 second interval
    val locationRequest: LocationRequest = run {
        LocationRequest(
            104, 10000L, 10000L, Math.max(0L, 10000L), Long.MAX_VALUE, Long.MAX_VALUE,
            Int.MAX_VALUE, 1.0f, true, 10000L, 0, 0, null, false, WorkSource(null as WorkSource?), null
        )
    }

    companion object {
        /**
         * Process-wide, not per instance: LocationSettingsResultCallback sets it to false after
         * its first prompt, so later providers do not prompt again.
         */
        var showResolutionPrompt = true
    }

    /**
     * The replay is 0, so a collector that subscribes after a location was sent does not receive
     * that location.
     */
    @SuppressLint("MissingPermission")
    val locationFlow: SharedFlow<Location> = callbackFlow {
        // Only the coarse permission is checked; when it is missing, the flow sends nothing and
        // just waits to be closed.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            ) {
            awaitClose {
                if (::locationCallback.isInitialized) {
                    fusedClient.m(locationCallback)
                }
            }
        } else {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    if (locationType == LOCATION_TYPE.FOR_ONCE) {
                        fusedClient.m(locationCallback)
                        fusedClient.flushLocations()
                    }
                    // If k() returns null, nothing is sent for that result.
                    result.k()?.let {
                        this@callbackFlow.trySend(it)
                    }
                }
            }

            fusedClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location == null) {
                    val mGoogleApiClient = GoogleApiClient.Builder(context)
                        .addApi(d_2.API)
                        .build()
                    mGoogleApiClient.connect()
                    val locationSettingsRequest =
                        LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build()
                    d_2.SettingsApi.checkLocationSettings(mGoogleApiClient, locationSettingsRequest)
                        .c(LocationSettingsResultCallback(this@LocationProvider))
                    // Here the callback is registered in both modes, so FOR_ONCE also gets its
                    // first fix through the callback.
                    fusedClient.n(locationRequest, locationCallback, Looper.getMainLooper())
                } else {
                    // A cached location is sent directly; updates are requested only for continuous tracking.
                    this@callbackFlow.trySend(location)
                    if (locationType == LOCATION_TYPE.CONTINUOUS) {
                        fusedClient.n(locationRequest, locationCallback, Looper.getMainLooper())
                    }
                }
            }
            // callbackFlow requires awaitClose; without it the block would return and the flow
            // would fail instead of staying open for callback results.
            awaitClose { fusedClient.m(locationCallback) }
        }
    }.shareIn(
        scope = scope,
        SharingStarted.WhileSubscribed(),
        0
    )
}
