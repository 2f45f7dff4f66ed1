/*
 * A clickable text span that runs the pair's function when tapped; the pair's string is not read
 * here.
 */
package app.ui

import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private val textAction: Pair<String, () -> Unit>) : ClickableSpan() {
    override fun onClick(widget: View) {
        textAction.second()
    }
}
