/*
 * Gives typed, final references to the basket layout's root LinearLayout, its status text, two
 * price texts and action button. inflate builds the tree from R.layout.basket, can add it to a
 * parent, then passes it to bind. bind looks up the four children by ID in a fixed order and
 * throws if any of them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/basket.xml.
 */
public final class BasketBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvDrawPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialButton button;

  public BasketBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvStatus,
      @NonNull MaterialTextView tvDrawPrice, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvDrawPrice = tvDrawPrice;
    this.tvPrice = tvPrice;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. The flag below
    // decides whether to attach, and a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id naming the missing
    // child. For example, if basket_draw_price is absent, the lookups stop there and basket_price
    // and basket_action are never searched.
    missingId: {
      id = R.id.basket_status;
      MaterialTextView tvStatus = ViewLookup.findById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.basket_draw_price;
      MaterialTextView tvDrawPrice = ViewLookup.findById(rootView, id);
      if (tvDrawPrice == null) {
        break missingId;
      }

      id = R.id.basket_price;
      MaterialTextView tvPrice = ViewLookup.findById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.basket_action;
      MaterialButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all four
      // children exist.
      return new BasketBinding((LinearLayout) rootView, tvStatus, tvDrawPrice, tvPrice, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
