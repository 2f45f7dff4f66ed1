/*
 * Hosts a WebView whose content and toolbar setup are chosen by the openWebView navigation
 * argument: a URL, a raw HTML string, or a URL with a bottom button. The overridden hooks supply
 * the view model and binding, and onViewCreated configures the WebView before loading anything.
 * Settings and the "Android" JavaScript object are installed before the load call, so the first
 * page already sees them. The page reaches order detail through that bridge, and the bottom button
 * pops the back stack.
 */
package com.talvario.ipragaz.ui.webView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.order.domain.model.OrderScreenType
import com.talvario.ipragaz.ui.webView.bridge.WebviewJavaScriptBridge
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupCloseButtonNavigation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWebViewBinding
import webview.FragmentWebViewClient
import app.webview.nav.HiltWebViewFragment
import app.webview.nav.WebViewFragmentArgs
import app.webview.nav.WebViewToOrderDetailArgs

/**
 * WebViewFragment
 *
 * Full-screen WebView container that supports HTML rendering, DOM storage,
 * font scaling, and JavaScript bridge for cross-screen navigation.
 *
 * Supported Modes (via [WebViewModel]):
 * - [WebViewModel.LoadWebView]: Load external URL with optional font scaling.
 * - [WebViewModel.LoadWebViewWithHtml]: Render raw HTML string.
 * - [WebViewModel.WithButtonWebView]: Web view with a bottom button and analytics tracking.
 *
 * JavaScript bridge: a non-empty [WebViewToOrderDetailArgs.orderId] navigates on with
 * [OrderScreenType.DELIVERY_AND_PAYMENT].
 */
@AndroidEntryPoint
class WebViewFragment : HiltWebViewFragment<FragmentWebViewBinding, WebViewVM>() {

    /**
     * Returned from getViewModelClass, so the base fragment drives this same instance.
     */
    private val viewModel: WebViewVM by viewModels()

    /**
     * Read lazily through openWebView, so arguments are only accessed once the view is being set
     * up.
     */
    private val navArgs: WebViewFragmentArgs by navArgs()
    private val openWebView by lazy { navArgs.openWebView }

    /**
     * Callback run from page JavaScript; a null or empty orderId is ignored, so no navigation
     * happens.
     */
    val javascriptInterface = WebviewJavaScriptBridge(
        { order ->
            if (!order.orderId.isNullOrEmpty()) {
                navigateWithFadeAnimation(
                    WebViewToOrderDetailArgs(
                        order.orderId,
                        OrderScreenType.DELIVERY_AND_PAYMENT.getType()
                    ),
                    null
                )
            }
        }
    )

    override fun getViewModelClass(): WebViewVM {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentWebViewBinding {
        // Inflated with attachToRoot false and added by hand below; when attachToRoot is true, a
        // null container throws at the !! call.
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        return FragmentWebViewBinding.bind(view)
    }

    override fun onViewCreated(view: View) {
        setupToolbarBackButton()

        // Assumes the base class has set binding from inflateBinding before this runs, otherwise
        // !! throws.
        binding!!.run {
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            // Applies to monospace text only; the value is in CSS pixels.
            webView.settings.defaultFixedFontSize = 10
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // Page scripts call this object as window.Android, which is how the orderId reaches
            // the callback above.
            webView.addJavascriptInterface(javascriptInterface, "Android")

            webView.webViewClient = FragmentWebViewClient(this@WebViewFragment)
            openWebView.run {
                // Each branch sets its own title, content and button state; only WithButtonWebView
                // leaves btnContunie visible.
                when (this) {
                    is WebViewModel.LoadWebView -> {
                        toolbar.setTitleText(title)
                        webView.loadUrl(link)
                        btnContunie.visibility = View.GONE

                        // isChangeFontSize is nullable, so null counts as false; textZoom 50 shows
                        // text at half the default 100 percent.
                        if (isChangeFontSize == true) {
                            webView.settings.textZoom = 50
                        }

                        // Exact, case-sensitive match: only "Delivery" hides the left toolbar
                        // button.
                        if (type == "Delivery") {
                            toolbar.setShowLeftButton(false)
                        }
                    }
                    is WebViewModel.LoadWebViewWithHtml -> {
                        toolbar.setTitleText(title)
                        // Null mime type falls back to text/html; with a null base URL, relative
                        // links in the HTML have no origin to resolve against.
                        webView.loadDataWithBaseURL(
                            null,
                            html,
                            null,
                            "UTF-8",
                            null
                        )
                        btnContunie.visibility = View.GONE
                    }
                    is WebViewModel.WithButtonWebView -> {
                        toolbar.setTitleText(title)
                        webView.loadUrl(link)
                        toolbar.setRightIcon(R.drawable.ic_close_24)
                        this@WebViewFragment.setupCloseButtonNavigation()

                        if (isChangeFontSize == true) {
                            webView.settings.textZoom = 50
                        }

                        toolbar.setShowLeftButton(false)
                        btnContunie.text = buttonText

                        // Title is matched against localized strings, so a title that matches
                        // neither logs no screen view.
                        when (title) {
                            getString(R.string.faq) -> {
                                logScreenView("Sikca_Sorulan_Sorular_Sayfasi")
                            }
                            getString(R.string.contracts) -> {
                                logScreenView("Sozlesmeler_Sayfasi")
                            }
                        }
                    }
                }
            }

            // Although set in every mode, the button is only visible in WithButtonWebView, where
            // it returns to the previous screen.
            btnContunie.setOnSafeClickListener {
                findNavController().popBackStack()
            }
        }
    }
}
