/*
 * Both static methods forward to ViewBindings.findChildViewById and return null when no view
 * matches. The view type T is inferred at the call site, so a wrong type fails there.
 */
package util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Child view lookup for the hand-written bindings; the search itself is ViewBindings'.
 */
public final class ViewLookup {
  private ViewLookup() {
  }

  @Nullable
  public static <T extends View> T findById(View rootView, @IdRes int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findChildView(View rootView, @IdRes int id) {
    return findById(rootView, id);
  }
}
