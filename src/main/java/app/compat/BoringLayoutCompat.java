/*
 * Builds a BoringLayout through the constructor that takes both ellipsizing and fallback line
 * spacing, so callers can pass every argument in one call.
 */
package app.compat;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutCompat {
    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor expects ellipsize and ellipsizedWidth before useFallbackLineSpacing, so
        // the last three arguments are reordered here.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
