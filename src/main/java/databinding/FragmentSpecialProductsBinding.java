/*
 * Gives typed access to the special-products screen: an order-info LinearLayout with two texts, a
 * button row with two MaterialButtons, a NestedScrollView and the containerDynamicViews
 * LinearLayout, all under a root LinearLayout. inflate builds R.layout.fragment_special_products
 * and passes the tree to bind. bind finds all eight children in a fixed order before constructing,
 * and a missing one stops construction with a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_special_products.xml.
 */
public final class FragmentSpecialProductsBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final MaterialTextView tvOrderReady;

  @NonNull
  public final MaterialTextView tvOrderReadyDetail;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  /**
   * A NestedScrollView found under the LinearLayout root, not the root itself; getRoot returns
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout containerDynamicViews;

  /**
   * Stores the nine views without checks; only bind guarantees they are non-null, and the two
   * MaterialButton parameters must not be swapped.
   */
  public FragmentSpecialProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOrderInfo, @NonNull MaterialTextView tvOrderReady,
      @NonNull MaterialTextView tvOrderReadyDetail, @NonNull LinearLayout llButton,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout containerDynamicViews) {
    this.rootView = rootView;
    this.layoutOrderInfo = layoutOrderInfo;
    this.tvOrderReady = tvOrderReady;
    this.tvOrderReadyDetail = tvOrderReadyDetail;
    this.llButton = llButton;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.scrollView = scrollView;
    this.containerDynamicViews = containerDynamicViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; addView below attaches when asked, and bind runs afterwards on
    // the same root.
    View root = inflater.inflate(R.layout.fragment_special_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialProductsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Lookups follow field order; if tvOrderReady and scrollView were both missing, the block
      // would exit at tvOrderReady and the message would name it.
      id = R.id.layoutOrderInfo;
      LinearLayout layoutOrderInfo = ViewLookup.findById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderReady;
      MaterialTextView tvOrderReady = ViewLookup.findById(rootView, id);
      if (tvOrderReady == null) {
        break missingId;
      }

      id = R.id.tvOrderReadyDetail;
      MaterialTextView tvOrderReadyDetail = ViewLookup.findById(rootView, id);
      if (tvOrderReadyDetail == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewLookup.findById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewLookup.findById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewLookup.findById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewLookup.findById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Checked last; reaching the return below means all eight children were found.
      id = R.id.containerDynamicViews;
      LinearLayout containerDynamicViews = ViewLookup.findById(rootView, id);
      if (containerDynamicViews == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentSpecialProductsBinding((LinearLayout) rootView, layoutOrderInfo,
          tvOrderReady, tvOrderReadyDetail, llButton, btnPrimary, btnSecondary, scrollView,
          containerDynamicViews);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives it in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
