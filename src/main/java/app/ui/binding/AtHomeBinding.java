/*
 * Gives the at-home screen typed access to eighteen named children under a FrameLayout root,
 * grouped as the layout nests them. A caller either inflates through one of the inflate overloads
 * or binds an existing view. Both paths end in bind, which looks each child up in a fixed order
 * and either returns a fully filled binding or throws. The binding holds only these references and
 * keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/at_home.xml.
 */
public final class AtHomeBinding implements RootProvider {
  /**
   * The FrameLayout root. llRoot below is a separate child found by id, not this view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout dismissibleView;

  @NonNull
  public final LinearLayout llCallOrder;

  @NonNull
  public final MaterialTextView tvCurrentOrdersInfo;

  @NonNull
  public final MaterialTextView tvOrderReadyDetail;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MaterialTextView tvCallOrder;

  @NonNull
  public final MaterialButton btnComeGetIt;

  @NonNull
  public final LinearLayout llLastCompletedOrderInfo;

  @NonNull
  public final MaterialTextView tvDelayValue;

  @NonNull
  public final MaterialTextView tvTagDeliverySure;

  @NonNull
  public final FrameLayout flAgainShow;

  @NonNull
  public final MaterialTextView tvReOrderTitle;

  @NonNull
  public final MaterialTextView tvReOrderDetailTitle;

  @NonNull
  public final MaterialTextView tvBrandTitle;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final MaterialTextView tvOrderAgain;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Only stores the references and checks nothing, so callers other than bind must pass the right
   * views themselves.
   */
  public AtHomeBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull LinearLayout dismissibleView, @NonNull LinearLayout llCallOrder,
      @NonNull MaterialTextView tvCurrentOrdersInfo, @NonNull MaterialTextView tvOrderReadyDetail,
      @NonNull LinearLayout llButton, @NonNull MaterialTextView tvCallOrder,
      @NonNull MaterialButton btnComeGetIt, @NonNull LinearLayout llLastCompletedOrderInfo,
      @NonNull MaterialTextView tvDelayValue, @NonNull MaterialTextView tvTagDeliverySure,
      @NonNull FrameLayout flAgainShow, @NonNull MaterialTextView tvReOrderTitle,
      @NonNull MaterialTextView tvReOrderDetailTitle, @NonNull MaterialTextView tvBrandTitle,
      @NonNull AppCompatImageView ivBrand, @NonNull MaterialTextView tvOrderAgain,
      @NonNull LinearLayout llRoot) {
    // The fields are final and set once here, so the binding points at the same views for its
    // whole life.
    this.rootView = rootView;
    this.nsv = nsv;
    this.dismissibleView = dismissibleView;
    this.llCallOrder = llCallOrder;
    this.tvCurrentOrdersInfo = tvCurrentOrdersInfo;
    this.tvOrderReadyDetail = tvOrderReadyDetail;
    this.llButton = llButton;
    this.tvCallOrder = tvCallOrder;
    this.btnComeGetIt = btnComeGetIt;
    this.llLastCompletedOrderInfo = llLastCompletedOrderInfo;
    this.tvDelayValue = tvDelayValue;
    this.tvTagDeliverySure = tvTagDeliverySure;
    this.flAgainShow = flAgainShow;
    this.tvReOrderTitle = tvReOrderTitle;
    this.tvReOrderDetailTitle = tvReOrderDetailTitle;
    this.tvBrandTitle = tvBrandTitle;
    this.ivBrand = ivBrand;
    this.tvOrderAgain = tvOrderAgain;
    this.llRoot = llRoot;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout params from parent; the
    // addView below then attaches it only when asked. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.at_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding looks the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static AtHomeBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code past the
    // constructor call, without nested ifs.
    missingId: {
      // Lookups run in field order, so when several children are missing the message names the
      // first one, for example nsv before llRoot.
      id = R.id.nsv;
      NestedScrollView nsv = ViewLookup.findById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.dismissibleView;
      LinearLayout dismissibleView = ViewLookup.findById(rootView, id);
      if (dismissibleView == null) {
        break missingId;
      }

      id = R.id.llCallOrder;
      LinearLayout llCallOrder = ViewLookup.findById(rootView, id);
      if (llCallOrder == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrdersInfo;
      MaterialTextView tvCurrentOrdersInfo = ViewLookup.findById(rootView, id);
      if (tvCurrentOrdersInfo == null) {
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

      id = R.id.tvCallOrder;
      MaterialTextView tvCallOrder = ViewLookup.findById(rootView, id);
      if (tvCallOrder == null) {
        break missingId;
      }

      id = R.id.btnComeGetIt;
      MaterialButton btnComeGetIt = ViewLookup.findById(rootView, id);
      if (btnComeGetIt == null) {
        break missingId;
      }

      id = R.id.llLastCompletedOrderInfo;
      LinearLayout llLastCompletedOrderInfo = ViewLookup.findById(rootView, id);
      if (llLastCompletedOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvDelayValue;
      MaterialTextView tvDelayValue = ViewLookup.findById(rootView, id);
      if (tvDelayValue == null) {
        break missingId;
      }

      id = R.id.tvTagDeliverySure;
      MaterialTextView tvTagDeliverySure = ViewLookup.findById(rootView, id);
      if (tvTagDeliverySure == null) {
        break missingId;
      }

      id = R.id.flAgainShow;
      FrameLayout flAgainShow = ViewLookup.findById(rootView, id);
      if (flAgainShow == null) {
        break missingId;
      }

      id = R.id.tvReOrderTitle;
      MaterialTextView tvReOrderTitle = ViewLookup.findById(rootView, id);
      if (tvReOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvReOrderDetailTitle;
      MaterialTextView tvReOrderDetailTitle = ViewLookup.findById(rootView, id);
      if (tvReOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvBrandTitle;
      MaterialTextView tvBrandTitle = ViewLookup.findById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      AppCompatImageView ivBrand = ViewLookup.findById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.tvOrderAgain;
      MaterialTextView tvOrderAgain = ViewLookup.findById(rootView, id);
      if (tvOrderAgain == null) {
        break missingId;
      }

      // llRoot is the last lookup; getting past it means all eighteen children were found.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewLookup.findById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's root is
      // any other type, even after every child was found.
      return new AtHomeBinding((FrameLayout) rootView, nsv, dismissibleView, llCallOrder,
          tvCurrentOrdersInfo, tvOrderReadyDetail, llButton, tvCallOrder, btnComeGetIt,
          llLastCompletedOrderInfo, tvDelayValue, tvTagDeliverySure, flAgainShow, tvReOrderTitle,
          tvReOrderDetailTitle, tvBrandTitle, ivBrand, tvOrderAgain, llRoot);
    }
    // Only reached by a break, so id holds the missing child's id. getResourceName gives its full
    // package:type/entry name, for example one ending in id/tvDelayValue when that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child throws NullPointerException rather than returning a partial binding, so
    // callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
