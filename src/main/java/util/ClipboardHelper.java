/*
 * Gives Java callers a static call that forwards to the clipboard copy of TextViewUtils through
 * its INSTANCE.
 */
package util;

import android.content.Context;

import utils.TextViewUtils;

/**
 * Copies a text to the clipboard, as the discount dialog's copy button calls it.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static void copyText(Context context, String text) {
        TextViewUtils.INSTANCE.copyToClipboard(context, text);
    }
}
