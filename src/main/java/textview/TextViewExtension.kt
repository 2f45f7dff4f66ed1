/*
 * Parses the text as HTML in compact mode, where block elements are separated by single line
 * breaks.
 */
package textview

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows the server's formatted (HTML) text, as product descriptions and order details come.
 */
fun TextView.setFormattedText(text: String) {
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
