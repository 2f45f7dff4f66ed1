/*
 * Binds the item_out_side_app layout, whose root is a MaterialCardView, to typed fields: an order
 * button, an app image and a title text. inflate creates the card and hands it to bind. bind looks
 * up the three children by id, in order, and throws naming the first one missing. getRoot returns
 * the card itself, so callers get the MaterialCardView type without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/item_out_side_app.xml.
 */
public final class ItemOutSideAppBinding implements RootProvider {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a card view, and bind
   * casts to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final IpragazFillActiveButton btnGetOrder;

  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Stores the card and its children unchecked. bind is the checked way to build this binding.
   */
  public ItemOutSideAppBinding(@NonNull MaterialCardView rootView,
      @NonNull IpragazFillActiveButton btnGetOrder, @NonNull AppCompatImageView ivApp,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnGetOrder = btnGetOrder;
    this.ivApp = ivApp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutSideAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutSideAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_out_side_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutSideAppBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // btnGetOrder is searched first, then ivApp, then tvTitle. That order decides which id the
      // exception reports.
      id = R.id.btnGetOrder;
      IpragazFillActiveButton btnGetOrder = ViewLookup.findById(rootView, id);
      if (btnGetOrder == null) {
        break missingId;
      }

      id = R.id.ivApp;
      AppCompatImageView ivApp = ViewLookup.findById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewLookup.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or given root is not a MaterialCardView.
      return new ItemOutSideAppBinding((MaterialCardView) rootView, btnGetOrder, ivApp, tvTitle);
    }
    // For example, if ivApp is missing, the message names R.id.ivApp and tvTitle is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
