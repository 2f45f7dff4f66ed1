/*
 * Tracks networks with internet capability through a ConnectivityManager callback and publishes,
 * as a StateFlow, whether at least one of them is available. The flow starts false and changes
 * only when the callback fires. Each call to registerNetworkCallback registers another callback,
 * and every such callback shares the same network list and flow.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NMNetworkObserver(context: Context) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Networks reported by onAvailable and not yet lost; the flow is true while this list is
     * non-empty.
     */
    private val activeNetworks = mutableListOf<Network>()

    private val _isConnected = MutableStateFlow(false)

    fun registerNetworkCallback(): StateFlow<Boolean> {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                activeNetworks.add(network)
                _isConnected.value = activeNetworks.isNotEmpty()
                NMSDKModule.getLogger().i("Active network count: ${activeNetworks.size}")
            }

            override fun onLost(network: Network) {
                activeNetworks.remove(network)
                _isConnected.value = activeNetworks.isNotEmpty()
                NMSDKModule.getLogger().i("Active network count: ${activeNetworks.size}")
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)

        return _isConnected
    }
}
