/*
 * Directions that carry one WebViewModel as a Parcelable. As a data class, two of them are equal
 * when their models are equal, and each read of arguments builds a new Bundle.
 */
package pointtab

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.webView.model.WebViewModel

/**
 * From the points screen to the web view with a point type's page, under the key the web view
 * reads (openWebView).
 */
data class ActionPointTabToWebView(val openWebView: WebViewModel) : NavDirections {
    override val actionId: Int = R.id.action_pointTabFragment_to_webViewFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("openWebView", openWebView) }
}
