/*
 * Exposes the ipragaz_basket_count layout: a LinearLayout row with delete, disabled-minus, minus
 * and plus images around a count text. The inflate methods build the view tree and hand its root
 * to bind, which can also wrap a tree inflated elsewhere. bind resolves all five children in a
 * fixed order and constructs the binding only after every one is found. The public fields are
 * final, so they are assigned once and never change.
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

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/ipragaz_basket_count.xml.
 */
public final class IpragazBasketCountBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * ivDisableMinus and ivMinus are separate views with separate IDs, and bind requires both.
   */
  @NonNull
  public final AppCompatImageView ivDisableMinus;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final AppCompatImageView ivPlus;

  public IpragazBasketCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDisableMinus,
      @NonNull AppCompatImageView ivMinus,
      @NonNull MaterialTextView tvCount, @NonNull AppCompatImageView ivPlus) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDisableMinus = ivDisableMinus;
    this.ivMinus = ivMinus;
    this.tvCount = tvCount;
    this.ivPlus = ivPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpragazBasketCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpragazBasketCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root itself; with attachToParent true a non-null parent is
    // needed, because addView is called on it.
    View root = inflater.inflate(R.layout.ipragaz_basket_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpragazBasketCountBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both basket_count_minus and
      // basket_count_plus are missing, the break happens at minus and only its name appears in the
      // message.
      id = R.id.basket_count_delete;
      AppCompatImageView ivDelete = ViewLookup.findById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.basket_count_disable_minus;
      AppCompatImageView ivDisableMinus = ViewLookup.findById(rootView, id);
      if (ivDisableMinus == null) {
        break missingId;
      }

      id = R.id.basket_count_minus;
      AppCompatImageView ivMinus = ViewLookup.findById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.basket_count_text;
      MaterialTextView tvCount = ViewLookup.findById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.basket_count_plus;
      AppCompatImageView ivPlus = ViewLookup.findById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new IpragazBasketCountBinding((LinearLayout) rootView, ivDelete, ivDisableMinus, ivMinus, tvCount,
          ivPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
