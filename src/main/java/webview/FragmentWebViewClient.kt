/*
 * Gives the web view screen a client whose only override acts when a page finishes loading.
 */
package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import com.talvario.ipragaz.ui.webView.WebViewFragment

/**
 * The web view screen's client: once a page has loaded, it tells the screen's JavaScript bridge
 * the page's address and hands it the page's HTML, in which the bridge looks for a placed order.
 */
class FragmentWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Set before the script runs, so the bridge holds this page's address when the HTML
        // arrives.
        fragment.javascriptInterface.url = url
        view.evaluateJavascript("window.Android.processHTML(document.documentElement.outerHTML);", null)
    }
}
