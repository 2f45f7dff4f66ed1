package com.talvario.ipragaz.ui.delivery

import agreement.Agreement
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import directions.WebViewDirections

/**
 * Opens the agreement's html in the web view under a fixed title, with fade animations.
 */
class AgreementOpenHandler(private val fragment: DeliveryFragment) : (Agreement) -> Unit {
    override fun invoke(step: Agreement) {
            val title = "Sözleşme"
            val html = step.html
            val webViewModel = WebViewModel.LoadWebViewWithHtml(title, html)
            val navDirections = WebViewDirections(webViewModel)
            navigateWithFadeAnimation(fragment, navDirections, null)
    }
}
