/*
 * Binds a delivered order card to its status, store and date, and products sum texts, plus a
 * detail button and a reorder button. It has the same views as the canceled order card with one
 * more button, reorderButton, looked up last. Both inflate overloads end in bind, which throws on
 * the first missing child, so a returned binding has all five.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/delivered_order.xml.
 */
public final class DeliveredOrderBinding implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView storeAndDateText;

  @NonNull
  public final MaterialTextView productsSumText;

  @NonNull
  public final MaterialButton detailButton;

  @NonNull
  public final MaterialButton reorderButton;

  public DeliveredOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView storeAndDateText,
      @NonNull MaterialTextView productsSumText, @NonNull MaterialButton detailButton,
      @NonNull MaterialButton reorderButton) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.storeAndDateText = storeAndDateText;
    this.productsSumText = productsSumText;
    this.detailButton = detailButton;
    this.reorderButton = reorderButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static DeliveredOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveredOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params. The addView below attaches the card on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delivered_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveredOrderBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.statusText;
      MaterialTextView statusText = ViewLookup.findById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.storeAndDateText;
      MaterialTextView storeAndDateText = ViewLookup.findById(rootView, id);
      if (storeAndDateText == null) {
        break missingId;
      }

      id = R.id.productsSumText;
      MaterialTextView productsSumText = ViewLookup.findById(rootView, id);
      if (productsSumText == null) {
        break missingId;
      }

      id = R.id.detailButton;
      MaterialButton detailButton = ViewLookup.findById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // reorderButton is checked last, so a layout with only the four canceled-order views fails
      // here and the message names reorderButton.
      id = R.id.reorderButton;
      MaterialButton reorderButton = ViewLookup.findById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      // All five were found. The root is cast to MaterialCardView and throws ClassCastException if
      // it is another type.
      return new DeliveredOrderBinding((MaterialCardView) rootView, statusText, storeAndDateText,
          productsSumText, detailButton, reorderButton);
    }
    // Only reached by a break, so id is the missing child's id, and its package:type/entry
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
