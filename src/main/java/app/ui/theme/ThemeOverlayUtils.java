package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Helpers for applying a theme overlay from view attributes.
 */
public class ThemeOverlayUtils {

  public static final int[] themeAttrs = new int[] {android.R.attr.theme, 2130969895};
  public static final int[] overlayAttrs = new int[] {2130969465};

  /**
   * Wraps a {@link Context} in a themed context if the given attribute set has a theme overlay
   * attribute that the context does not already use.
   *
   * @param originalContext The context to wrap.
   * @param set The attribute set.
   * @param defStyleAttr The default style attribute.
   * @param defStyleRes The default style resource.
   * @return The original or the wrapped context.
   */
  public static Context wrapThemeOverlay(
          Context originalContext, AttributeSet set, int defStyleAttr, int defStyleRes) {
    TypedArray attributes =
            originalContext.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
    // Zero means no overlay is set; then the original context is returned unchanged.
    int themeId = attributes.getResourceId(0,0);

    // Recycled before any wrapping so the typed array is released on every path.
    attributes.recycle();
    // Skips wrapping again when the context already carries the same overlay, so repeated
    // inflation does not stack wrappers.
    boolean inheritContext =
            (originalContext instanceof ContextThemeWrapper)
                    && ((ContextThemeWrapper) originalContext).getThemeResId() == themeId;
    if (themeId != 0 && !inheritContext) {
      ContextThemeWrapper overlayContext =
              new ContextThemeWrapper(originalContext, themeId);
      TypedArray themedActivityAttrs = originalContext.obtainStyledAttributes(set, themeAttrs);

      int activityId = themedActivityAttrs.getResourceId(0, 0);
      int fallbackId = themedActivityAttrs.getResourceId(1, 0);

      themedActivityAttrs.recycle();

      // The first theme attribute wins; the second is read only when the first is unset.
      if (activityId == 0) {
        activityId = fallbackId;
      }

      // Applied with force so this theme overrides values already in the overlay.
      if (activityId != 0) {
        // Override theme.
        overlayContext.getTheme().applyStyle(activityId, true);
      }

      return overlayContext;
    }

    return originalContext;
  }
}
