/*
 * Copies text to the system clipboard as plain text, using the same text as the clip's label and
 * replacing whatever the clipboard held.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Text helpers for views: copying a text (a coupon code) to the clipboard.
 */
object TextViewUtils {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
