/*
 * Extension helpers: one resolves the app's display name through several fallbacks, ending with an
 * empty string, and one sets or clears the light status bar flag.
 */
package com.github.javiersantos.piracychecker.activities

import android.content.Context
import android.os.Build
import android.view.View

internal fun Context.getAppName(): String {
  var appName = try {
    packageManager?.getApplicationLabel(applicationInfo) ?: ""
  } catch (e: Exception) {
    ""
  }.toString()

  if (appName.isBlank() || appName.isEmpty()) {
    val labelRes = applicationInfo?.labelRes ?: 0
    // A labelRes of 0 means there is no string resource, so the raw non-localized label is used.
    appName = if (labelRes == 0) {
      applicationInfo?.nonLocalizedLabel?.toString() ?: ""
    } else {
      try {
        getString(labelRes)
      } catch (e: Exception) {
        ""
      }
    }
  }

  return appName
}

internal fun View.setupLightStatusBar(enable: Boolean) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    systemUiVisibility = if (enable) {
      systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
      systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
  }
}
