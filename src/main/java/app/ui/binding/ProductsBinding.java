/*
 * Wraps the products layout: a LinearLayout root with a toolbar, a filter list, a sort icon, a
 * plain view5, a product list and a tvEmpty text view. inflate turns the layout into views and
 * hands the root to bind. bind finds the six children in declaration order and builds the holder;
 * if any is missing, it throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/products.xml.
 */
public final class ProductsBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.toolbar_custom, so the layout has no ID named ipragazToolbar, and searching
   * the layout for the field name finds nothing.
   */
  @NonNull
  public final IpragazToolbar ipragazToolbar;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final AppCompatImageView ivSort;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final MaterialTextView tvEmpty;

  /**
   * rvFilters and rvProducts are both RecyclerView, so passing them in swapped order compiles and
   * binds each list to the wrong field.
   */
  public ProductsBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar ipragazToolbar,
      @NonNull RecyclerView rvFilters, @NonNull AppCompatImageView ivSort, @NonNull View view5,
      @NonNull RecyclerView rvProducts, @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.ipragazToolbar = ipragazToolbar;
    this.rvFilters = rvFilters;
    this.ivSort = ivSort;
    this.view5 = view5;
    this.rvProducts = rvProducts;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so root is the LinearLayout itself rather than parent. If attachToParent
    // is true, it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Example: if ivSort is missing, id is R.id.ivSort when the block is left, so view5,
    // rvProducts and tvEmpty are never looked up and the message names ivSort.
    missingId: {
      id = R.id.toolbar_custom;
      IpragazToolbar ipragazToolbar = ViewLookup.findById(rootView, id);
      if (ipragazToolbar == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewLookup.findById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewLookup.findById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewLookup.findById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewLookup.findById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewLookup.findById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ProductsBinding((LinearLayout) rootView, ipragazToolbar, rvFilters, ivSort, view5,
          rvProducts, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
