/*
 * Binds the item_order_product layout to typed fields: a product image, four texts for name,
 * quantity, base price and total price, and a campaign LinearLayout with a campaign text, all
 * under a LinearLayout root. The inflate overloads build the views and call bind. bind looks up
 * seven children in a fixed order, and the first one that is not found ends the search with an
 * exception naming its id. Every field of a constructed binding is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/item_order_product.xml.
 */
public final class ItemOrderProductBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final MaterialTextView productNameText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView basePriceText;

  @NonNull
  public final MaterialTextView totalPriceText;

  /**
   * linearCampaign is a LinearLayout in its own right, separate from rootView, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearCampaign;

  @NonNull
  public final MaterialTextView campaignText;

  /**
   * The order of the parameters matches the order of the lookups in bind. Keep both in step when
   * views are added or removed.
   */
  public ItemOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProduct, @NonNull MaterialTextView productNameText,
      @NonNull MaterialTextView quantityText, @NonNull MaterialTextView basePriceText,
      @NonNull MaterialTextView totalPriceText, @NonNull LinearLayout linearCampaign,
      @NonNull MaterialTextView campaignText) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.productNameText = productNameText;
    this.quantityText = quantityText;
    this.basePriceText = basePriceText;
    this.totalPriceText = totalPriceText;
    this.linearCampaign = linearCampaign;
    this.campaignText = campaignText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params from that container, while false defers
    // attaching to the explicit addView. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Lookups run from ivProduct through campaignText. The earliest missing id in this order is
      // the one reported.
      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewLookup.findById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.productNameText;
      MaterialTextView productNameText = ViewLookup.findById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      MaterialTextView quantityText = ViewLookup.findById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.basePriceText;
      MaterialTextView basePriceText = ViewLookup.findById(rootView, id);
      if (basePriceText == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      MaterialTextView totalPriceText = ViewLookup.findById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // If a view found under this id is not a LinearLayout, the assignment fails with
      // ClassCastException instead of reaching the null check.
      id = R.id.linearCampaign;
      LinearLayout linearCampaign = ViewLookup.findById(rootView, id);
      if (linearCampaign == null) {
        break missingId;
      }

      id = R.id.campaignText;
      MaterialTextView campaignText = ViewLookup.findById(rootView, id);
      if (campaignText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is another type fails here even
      // when all seven children were found.
      return new ItemOrderProductBinding((LinearLayout) rootView, ivProduct, productNameText,
          quantityText, basePriceText, totalPriceText, linearCampaign, campaignText);
    }
    // id holds the id of the lookup that returned null. For example, if basePriceText is missing,
    // the message names it and totalPriceText, linearCampaign and campaignText are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
