/*
 * Paint that is preset with a Porter-Duff transfer mode and anti-aliasing, and clamps alpha writes
 * to 0..255.
 */
package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class PorterDuffPaint extends Paint{

    public PorterDuffPaint (PorterDuff.Mode mode) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Locale changes are ignored, so the paint keeps its current locales.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        // Example: alpha 300 becomes 255 and -5 becomes 0 on either path; below API 30 the result
        // is shifted into bits 24..31 while the low 24 RGB bits are kept.
        if (Build.VERSION.SDK_INT < 30) {
            // Older versions: put the clamped alpha into the top byte of the color.
            int color = this.getColor();
            this.setColor(Math.max(0, Math.min(255, alpha)) << 24 | color & 0xffffff);
        } else {
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    public PorterDuffPaint() {
    }

    public PorterDuffPaint(int flags) {
        super(flags);
    }
}
