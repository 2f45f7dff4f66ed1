package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootProvider;

/**
 * Binds two different layouts. The fields are typed broadly enough to hold either one, and the
 * root type is set by layoutType.
 */
public final class ToggleCardBinding implements RootProvider {
  // 0 for the LinearLayout variant, 1 for the MaterialCardView variant
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View logo;

  @NonNull
  public final View container;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  public ToggleCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull LinearLayout container, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    layoutType = 0;
    this.rootView = rootView;
    this.logo = logo;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutType = this.layoutType;
    ViewGroup rootView = this.rootView;
    // layoutType selects the cast. Any value other than 0 is treated as a MaterialCardView, so the
    // two constructors must keep the root type consistent with the layoutType they set.
    switch (layoutType) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * For the card variant, logo and container are MaterialButtons, so callers must not assume they
   * are an image or a layout.
   */
  public ToggleCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton container,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title,
      @NonNull MaterialButton logo) {
    layoutType = 1;
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.logo = logo;
  }
}
