/*
 * Binds either of two toggle layouts: a LinearLayout with an image logo and a LinearLayout
 * container, or a MaterialCardView whose logo and container are MaterialButtons, each with title
 * and subtitle texts. Both inflate methods funnel into bind, which finds the four children and
 * then picks the constructor from the root's class; that constructor fixes layoutType, and getRoot
 * casts by it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class ToggleCardBinding implements RootProvider {
  // 0 for the LinearLayout variant, 1 for the MaterialCardView variant
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed as View because it is an AppCompatImageView in the linear variant and a MaterialButton
   * in the card variant; container likewise is a LinearLayout or a MaterialButton.
   */
  @NonNull
  public final View logo;

  @NonNull
  public final View container;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Linear variant: sets layoutType to 0 so getRoot casts the root to LinearLayout.
   */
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
    switch (layoutType) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * Card variant, with layoutType 1; container comes second and logo last, unlike the linear
   * constructor.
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

  /**
   * The card variant, layout/toggle_card.xml.
   */
  @NonNull
  public static ToggleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout variant, layout/toggle_check_box.xml.
   */
  @NonNull
  public static ToggleCardBinding inflateCheckBox(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both methods end in the same bind, so the variant built follows from the inflated root's
    // class, not from which method was called.
    View root = inflater.inflate(R.layout.toggle_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's type tells the two layouts apart.
   */
  @NonNull
  public static ToggleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is subtitle, title, logo, container, with the same ids in both layouts; all four
      // must be found before the root's class is examined.
      id = R.id.toggle_subtitle;
      MaterialTextView subtitle = ViewLookup.findById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toggle_title;
      MaterialTextView title = ViewLookup.findById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_logo;
      View logo = ViewLookup.findById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toggle_container;
      View container = ViewLookup.findById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // For a card root, container and logo must be MaterialButtons or these casts throw
      // ClassCastException.
      if (rootView instanceof MaterialCardView) {
        return new ToggleCardBinding((MaterialCardView) rootView, (MaterialButton) container,
            subtitle, title, (MaterialButton) logo);
      }
      // Every non-card root is cast to LinearLayout, with logo as AppCompatImageView and container
      // as LinearLayout; a root of some third class throws ClassCastException.
      return new ToggleCardBinding((LinearLayout) rootView, (AppCompatImageView) logo,
          (LinearLayout) container, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
