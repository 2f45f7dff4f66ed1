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
 * Binding for layout/item_order_canceled.xml.
 */
public final class ItemOrderCanceledBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDisableMinus;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final AppCompatImageView ivPlus;

  public ItemOrderCanceledBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView name,
      @NonNull MaterialTextView price, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDisableMinus, @NonNull AppCompatImageView ivMinus,
      @NonNull MaterialTextView countText, @NonNull AppCompatImageView ivPlus) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
    this.ivDelete = ivDelete;
    this.ivDisableMinus = ivDisableMinus;
    this.ivMinus = ivMinus;
    this.countText = countText;
    this.ivPlus = ivPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCanceledBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.orderCanceledName;
      MaterialTextView name = ViewLookup.findById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderCanceledPrice;
      MaterialTextView price = ViewLookup.findById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewLookup.findById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDisableMinus;
      AppCompatImageView ivDisableMinus = ViewLookup.findById(rootView, id);
      if (ivDisableMinus == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewLookup.findById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.countText;
      MaterialTextView countText = ViewLookup.findById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewLookup.findById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      return new ItemOrderCanceledBinding((LinearLayout) rootView, name, price, ivDelete,
          ivDisableMinus, ivMinus, countText, ivPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
