/*
 * Applies a LineBreakConfig to a StaticLayout.Builder through a single static call that callers
 * can route to.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class LineBreakConfigCompat {
    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
