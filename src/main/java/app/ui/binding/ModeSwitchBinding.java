/*
 * Holds a root ViewGroup of one of two kinds, an inner ViewGroup and a label text, all given to
 * the constructor along with layoutType. getRoot casts the root by that type, so the caller must
 * pass the type that matches the actual root class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootProvider;

public final class ModeSwitchBinding implements RootProvider {
  // 0 when the root is a MaterialCardView, otherwise a ConstraintLayout
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ViewGroup innerLayout;

  @NonNull
  public final MaterialTextView selectorText;

  /**
   * layoutType is stored as given and is not checked against rootView's class.
   */
  public ModeSwitchBinding(@NonNull ViewGroup rootView, @NonNull ViewGroup innerLayout,
      @NonNull MaterialTextView selectorText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutType = this.layoutType;
    ViewGroup rootView = this.rootView;
    // Every value other than 0, such as 1, falls to default and casts to ConstraintLayout.
    switch (layoutType) {
      case 0:
        return (MaterialCardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /** The names the points list reads the root, the inner list and the label under. */
  public final ViewGroup getContainer() {
    return rootView;
  }

  public final ViewGroup getLayout() {
    return innerLayout;
  }

  public final MaterialTextView getText() {
    return selectorText;
  }
}
