package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NMNetworkUtil {

    private val urlRegex =
        ("^https?://(www\\.)?[a-zA-Z0-9@:%.\\-_+~#=]{2,256}\\.[a-z]" +
                "{2,6}\\b([-a-zA-Z0-9@:%_.~#?&/=]*)\$").toRegex()

    /**
     * @return True if phone has internet access
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        // No active network, or no capabilities for it, counts as offline.
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // This capability means the network claims internet access. It does not mean access has
        // been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * @param pin certificate pinning sha256 string
     * @return True if pin matches with defined regex
     */
    fun isValidSha256(pin: String): Boolean {
        // "sha256/" followed by 44 base64 characters ending in one '=', which is the encoded
        // length of a 32-byte SHA-256 digest.
        val regex = Regex("^sha256/[A-Za-z0-9+/]{43}=\$")
        return regex.matches(pin)
    }

    /**
     * @return True if url matches with defined regex
     */
    fun isValidUrl(url: String?): Boolean {
        // A null URL is reported as invalid instead of throwing.
        if (url == null) return false
        return urlRegex.matches(url)
    }
}
