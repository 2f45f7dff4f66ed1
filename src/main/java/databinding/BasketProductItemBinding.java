/*
 * Wraps one basket product row: a root LinearLayout with a product image, a name text, two price
 * texts and a counter view, all held in final fields. Callers either inflate
 * R.layout.basket_product_item, which routes through bind, or call bind on a row view they already
 * have. bind looks up the five children in order and stops at the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.counter.IpragazBasketCount;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/basket_product_item.xml.
 */
public final class BasketProductItemBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final MaterialTextView tvProductName;

  @NonNull
  public final MaterialTextView tvDrawPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final IpragazBasketCount counter;

  public BasketProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProduct, @NonNull MaterialTextView tvProductName,
      @NonNull MaterialTextView tvDrawPrice, @NonNull MaterialTextView tvPrice,
      @NonNull IpragazBasketCount counter) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvDrawPrice = tvDrawPrice;
    this.tvPrice = tvPrice;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the row comes back detached, and the layout attributes
    // on its root get no parent LayoutParams, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_product_item, parent, false);
    // The view is added by hand after inflating with attachToRoot false, so the inflater returns
    // the row itself. Its attach path would return the parent instead, which bind could not use as
    // the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // There are five lookups and five possible break points, and id always holds the ID of the
    // last lookup tried. For example, a row missing only counter reports counter, after the four
    // earlier views were found and then discarded.
    missingId: {
      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewLookup.findById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      MaterialTextView tvProductName = ViewLookup.findById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvDrawPrice;
      MaterialTextView tvDrawPrice = ViewLookup.findById(rootView, id);
      if (tvDrawPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewLookup.findById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.counter;
      IpragazBasketCount counter = ViewLookup.findById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      return new BasketProductItemBinding((LinearLayout) rootView, ivProduct, tvProductName,
          tvDrawPrice, tvPrice, counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
