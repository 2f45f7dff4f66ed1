package textviews

import android.widget.TextView
import textview.setFormattedText

/**
 * Shows the server's formatted (HTML) text.
 */
fun TextView.textParser(text: String) = setFormattedText(text)
