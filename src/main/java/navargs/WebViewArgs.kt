/*
 * Directions that carry one WebViewModel as a Parcelable under openWebView, building a new Bundle
 * on each arguments read, with a fixed action id from the privilege detail screen.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.webView.model.WebViewModel

/**
 * From a campaign's detail to the web view, e.g. with the campaign's conditions as HTML.
 */
data class WebViewArgs(val openWebView: WebViewModel) : NavDirections {
    override val actionId: Int = R.id.action_privilegeDetailFragment_to_webViewFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("openWebView", openWebView) }
}
