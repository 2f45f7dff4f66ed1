/*
 * Exposes the order_canceled layout: a LinearLayout holding an order list and two buttons. Both
 * inflate methods create the tree and pass its root to bind, which is also the entry point for
 * trees inflated elsewhere. bind looks up the list, then the cancel button, then the give-up
 * button, and builds the binding only when all three exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/order_canceled.xml.
 */
public final class OrderCanceledBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind only locates rvOrder; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final IpragazFillActiveButton btnOrderCanceled;

  @NonNull
  public final MaterialButton btnGiveUp;

  public OrderCanceledBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOrder,
      @NonNull IpragazFillActiveButton btnOrderCanceled, @NonNull MaterialButton btnGiveUp) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.btnOrderCanceled = btnOrderCanceled;
    this.btnGiveUp = btnGiveUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCanceledBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewLookup.findById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.btnOrderCanceled;
      IpragazFillActiveButton btnOrderCanceled = ViewLookup.findById(rootView, id);
      if (btnOrderCanceled == null) {
        break missingId;
      }

      id = R.id.btnGiveUp;
      MaterialButton btnGiveUp = ViewLookup.findById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new OrderCanceledBinding((LinearLayout) rootView, rvOrder, btnOrderCanceled,
          btnGiveUp);
    }
    // Example: with rvOrder found but btnOrderCanceled missing, id holds R.id.btnOrderCanceled,
    // btnGiveUp is never searched, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
