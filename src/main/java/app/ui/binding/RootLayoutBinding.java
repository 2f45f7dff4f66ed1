/*
 * Wraps a layout with no bound child views: bind only casts the given root to ConstraintLayout, so
 * it looks nothing up and throws ClassCastException for any other root type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.RootProvider;

public final class RootLayoutBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  public RootLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    return new RootLayoutBinding((ConstraintLayout) rootView);
  }
}
