/*
 * Turns JSON messages sent from a web widget's JavaScript into native Android actions. A page
 * calls executeNativeByEvent with a JSON string, and its eventType value selects a private helper:
 * a store page, a deeplink, a browser URL, the permission screen or closing the widget. When
 * app_manage is true and Obsalio.nmWebWidgetCallbacks is set, deeplinks and URLs go to the host
 * app instead of being opened here. Activities are started from mContext with
 * FLAG_ACTIVITY_NEW_TASK, which lets the start work from a non-activity context. Failures are
 * reported through requestSender, and closing wipes WebView storage and cookies before it notifies
 * listener.
 */
package com.obsalio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage

import org.json.JSONObject

/**
 * All four collaborators are mutable. When listener is null, a close request only clears storage
 * and cookies.
 */
class WebAppInterface(
    var mContext: Context,
    var requestSender: RequestSender,
    var listener: WebActionListener?,
    var logger: ObsalioLogger
) {

    /**
     * These are the JSON keys and values the template must send. They are matched exactly and are
     * case-sensitive.
     */
    companion object {
        const val KEY_EVENT_TYPE = "eventType"
        const val KEY_APP_MANAGE = "app_manage"
        const val KEY_URL = "url"
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_ACTION = "actionType"
        const val EVENT_BG_LOCATION_PROMPT = "bg_location_prompt"
        const val EVENT_FORCE_UPDATE = "force_update"
        const val EVENT_CLOSE_WEB_VIEW = "close_webview"
        const val EVENT_OPEN_DEEPLINK = "open_deeplink"
        const val EVENT_OPEN_URL = "open_url"

        const val ACTION_ALLOW = "allow"
        const val ACTION_DISMISS = "dismiss"
    }

    /**
     * WebStorage and CookieManager are process-wide singletons, so this clears data for every
     * WebView in the app. flush writes the cookie removal to disk before listener is told "close".
     */
    private fun closeWebview() {
        // clear cookies and storage
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        listener?.onActionTriggered("close")
    }

    private fun executeForceUpdate() {
        if (Obsalio.nmProviderComponent == null) {
            logger.e("Obsalio Provider component not found!! Force update will failed. Reason :: unable to find provider")
            return
        }
        val packageName: String? = mContext.packageName
        // An empty or null package name gives no store link, so nothing is opened.
        if (packageName == null || packageName.length == 0) {
            return
        }
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The package name is appended directly, so marketUrl must end exactly where the id
            // belongs. This second start is outside any try, so a failure propagates to the catch
            // in executeNativeByEvent.
            val marketUrl: String? = Obsalio.nmProviderComponent.marketUrl
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(marketUrl + packageName)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
    }

    private fun openDeeplink(deeplink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TOP finishes any activities above the target if it is already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            requestSender.logEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "Deeplink could not be opened because there is no matching scheme or application. (executeNativeByEvent)"
                )
            )
        }
    }

    private fun openWebUrl(url: String) {
        try {
            val webpage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            requestSender.logEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "There is no browser app found to open url. (executeNativeByEvent)"
                )
            )
        }
    }

    /*
    Execute native function by event key
     */

    @JavascriptInterface
    fun executeNativeByEvent(jsonData: String) {

        // Branches overwrite errMsg before they log, so the final catch reports the most recent
        // message set.
        var errMsg = "Invalid json received from template. (executeNativeByEvent)"
        try {
            val jsonObject = JSONObject(jsonData)
            var appManage = false
            if (jsonObject.has(KEY_APP_MANAGE)) {
                // A value that is not boolean-like, for example "yes", throws and falls back to
                // false.
                appManage = try {
                    jsonObject.getBoolean(KEY_APP_MANAGE)
                } catch (e: Exception) {
                    false
                }
            }

            when {
                // A message without eventType is only logged, and no action runs.
                jsonObject.has(KEY_EVENT_TYPE) -> {
                    when (jsonObject.getString(KEY_EVENT_TYPE)) {
                        EVENT_FORCE_UPDATE -> executeForceUpdate()
                        EVENT_OPEN_DEEPLINK -> {
                            if (jsonObject.has(KEY_DEEPLINK)) {
                                val deeplink = jsonObject.getString(KEY_DEEPLINK)
                                // Both conditions are required. With app_manage true but no
                                // callbacks registered, the deeplink is opened natively.
                                if (Obsalio.nmWebWidgetCallbacks != null && appManage) {
                                    logger.i("Deeplink was handled by the app!")
                                    Obsalio.nmWebWidgetCallbacks
                                        .onDeeplinkTriggered(deeplink)
                                } else {
                                    openDeeplink(deeplink)
                                }
                            } else {
                                errMsg = "Missing deeplink key! (executeNativeByEvent)"
                                requestSender.logMessage(
                                    "webWidget",
                                    errMsg
                                )
                            }
                        }
                        EVENT_OPEN_URL -> {
                            if (jsonObject.has(KEY_URL)) {
                                val url = jsonObject.getString(KEY_URL)
                                if (Obsalio.nmWebWidgetCallbacks != null && appManage) {
                                    logger.i("Url was handled by the app!")
                                    Obsalio.nmWebWidgetCallbacks.onOpenUrlTriggered(url)
                                } else {
                                    openWebUrl(url)
                                }
                            } else {
                                errMsg = "Missing url key! (executeNativeByEvent)"
                                requestSender.logMessage(
                                    "webWidget",
                                    errMsg
                                )
                            }
                        }
                        EVENT_CLOSE_WEB_VIEW -> closeWebview()
                        EVENT_BG_LOCATION_PROMPT -> {
                            // get returns Any, so only a string value equal to "allow" matches.
                            if (jsonObject.has(KEY_ACTION) && jsonObject.get(
                                    KEY_ACTION
                                ) == ACTION_ALLOW
                            ) {
                                logger.d("Background permission widget allow was clicked.")
                                // open the background location permission screen, then close
                                mContext.startActivity(
                                    ObsalioActivityPermission.newIntent(
                                        mContext,
                                        ObsalioActivityPermission.BACKGROUND_LOCATION_PERMISSION
                                    )
                                )
                            } else if (jsonObject.has(KEY_ACTION) && jsonObject.get(
                                    KEY_ACTION
                                ) == ACTION_DISMISS
                            ) {
                                logger.d("Background permission widget dismiss was clicked.")
                            }
                            // The widget closes after allow, after dismiss, and also when
                            // actionType is missing or unknown.
                            closeWebview()
                        }
                        else -> {
                            errMsg = "Invalid key received from template. (executeNativeByEvent)"
                            requestSender.logMessage(
                                "webWidget",
                                errMsg
                            )
                        }
                    }
                }
                else -> {
                    requestSender.logMessage(
                        "webWidget",
                        "Invalid json received from template. (executeNativeByEvent)"
                    )
                }
            }
        } catch (e: Exception) {
            logger.e(errMsg, e)
            requestSender.logMessage("webWidget", errMsg)
        }
    }
}
