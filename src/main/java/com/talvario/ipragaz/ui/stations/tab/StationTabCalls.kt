package com.talvario.ipragaz.ui.stations.tab

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs an event with its parameters given first.
 */
fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)
