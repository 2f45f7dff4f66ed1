/*
 * The three kinds of web view content, each parcelable so it can be put in a Bundle.
 */
package com.talvario.ipragaz.ui.webView.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WebViewModel : Parcelable {
	@Parcelize
	data class LoadWebView(val title: String, val link: String, val type: String? = null, val isChangeFontSize: Boolean? = false) : WebViewModel()

	@Parcelize
	data class WithButtonWebView(val title: String, val link: String, val buttonText: String, val isChangeFontSize: Boolean?) : WebViewModel()

	@Parcelize
	data class LoadWebViewWithHtml(val title: String, val html: String) : WebViewModel()
}
