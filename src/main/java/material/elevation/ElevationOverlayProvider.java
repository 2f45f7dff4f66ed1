/*
 * Tints a surface-coloured background for a given elevation: the constructor reads a flag, three
 * colours and the display density from the context once, and compositeOverlayIfNeeded blends the
 * overlay colour in by an amount that grows with elevation, leaving any other background
 * unchanged.
 */
package material.elevation;

import graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.material.resources.b_2;

public final class ElevationOverlayProvider {
    public final boolean enabled;
    public final int surfaceColor;
    public final int themeSurfaceColor;
    public final int themeElevationOverlayColor;
    public final float displayDensity;
    /**
     * Math.round(5.1) gives 5, the alpha used for the theme surface layer below.
     */
    public static final int ELEVATION_ROUND_BASE = (int) Math.round(5.1000000000000005);

    public ElevationOverlayProvider(Context ctx) {
        boolean enabled = b_2.b(ctx, 2130969026, false);
        int themeElevationOverlayColor = b2_2.i(2130969025, ctx, 0);
        int themeSurfaceColor = b2_2.i(2130969024, ctx, 0);
        int surfaceColor = b2_2.i(2130968891, ctx, 0);
        float displayDensity = ctx.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.themeElevationOverlayColor = themeElevationOverlayColor;
        this.themeSurfaceColor = themeSurfaceColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public final int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        // Only the opaque form of the background is compared, so a translucent surface colour
        // still matches; a disabled provider returns the input as is.
        if (this.enabled && ColorUtils.setAlphaComponent(backgroundColor, 255) == this.surfaceColor) {
            // Overlay alpha grows logarithmically with elevation, capped at 1.
            float overlayAlphaFraction;
            if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
                // Elevation is divided by density first: elevation equal to density gives (4.5 ×
                // ln 2 + 2) / 100 ≈ 0.051.
                overlayAlphaFraction = Math.min(((float) Math.log1p(elevation / this.displayDensity) * 4.5F + 2.0F) / 100.0F, 1.0F);
            } else {
                overlayAlphaFraction = 0.0F;
            }
            int backgroundAlpha = Color.alpha(backgroundColor);
            int opaqueOverlay = b2_2.l(overlayAlphaFraction, ColorUtils.setAlphaComponent(backgroundColor, 255), this.themeElevationOverlayColor);
            int compositeOverlay = overlayAlphaFraction > 0.0F && this.themeSurfaceColor != 0
                    ? ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.themeSurfaceColor, ELEVATION_ROUND_BASE), opaqueOverlay)
                    : opaqueOverlay;
            // The result keeps the caller's original alpha.
            backgroundColor = ColorUtils.setAlphaComponent(compositeOverlay, backgroundAlpha);
        }

        return backgroundColor;
    }

}
