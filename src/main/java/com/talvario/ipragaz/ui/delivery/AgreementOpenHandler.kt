/*
 * Opens an agreement's HTML text in the web view screen under a fixed title, navigating with the
 * fade animation helper.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import navigation.args.ActionDeliveryFragmentToWebViewFragment

class AgreementOpenHandler(private val fragment: DeliveryFragment) : (String, String) -> Unit {
    override fun invoke(key: String, html: String) {
            val title = "Sözleşme"
            val webViewModel = WebViewModel.LoadWebViewWithHtml(title, html)
            // The directions carry the web view model as their only argument.
            val navDirections = ActionDeliveryFragmentToWebViewFragment(webViewModel)
            fragment.navigateWithFadeAnimation(navDirections, null)
    }
}
