/*
 * Inflates or wraps the order detail screen and holds its 23 child views as final fields. They are
 * the toolbar; the confirmation, cancellation and warning blocks with their texts; the order's id,
 * date, delivery, address, payment and note texts; the product list; the delivery fee block; a
 * plain view; the products sum; and the call-dealer and cancel-order buttons. inflate creates the
 * root without attaching it and then calls bind. bind looks each child up in a fixed order and
 * builds the binding only when all 23 are found.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/order_detail.xml.
 */
public final class OrderDetailBinding implements RootProvider {
  /**
   * bind casts whatever view it is given to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final LinearLayout llOrderConfirmation;

  @NonNull
  public final MaterialTextView tvConfirmationTitle;

  @NonNull
  public final MaterialTextView tvConfirmationDetail;

  @NonNull
  public final LinearLayout llCanceled;

  @NonNull
  public final MaterialTextView tvOrderMessage;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final MaterialTextView tvWarning;

  @NonNull
  public final LinearLayout linearOrder;

  @NonNull
  public final MaterialTextView tvOrderId;

  @NonNull
  public final MaterialTextView tvOrderDate;

  @NonNull
  public final MaterialTextView tvDeliveryName;

  @NonNull
  public final MaterialTextView tvDeliveryPoint;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvPayType;

  @NonNull
  public final MaterialTextView tvOrderNote;

  /**
   * Found by the generic id R.id.recyclerView; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout constraintDeliveryFee;

  @NonNull
  public final MaterialTextView deliveryFeeValue;

  /**
   * Typed only as View, so callers get no widget-specific API; it is found by R.id.view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MaterialTextView tvProductsSum;

  /**
   * Both buttons are MaterialButton, and the binding attaches no listeners to them.
   */
  @NonNull
  public final MaterialButton btnCallDealer;

  @NonNull
  public final MaterialButton btnCancelOrder;

  /**
   * Most parameters are MaterialTextView, so swapping two of them, for example tvOrderId and
   * tvOrderDate, still compiles but binds each field to the other's view. Keep the order that bind
   * uses.
   */
  public OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull LinearLayout llOrderConfirmation, @NonNull MaterialTextView tvConfirmationTitle,
      @NonNull MaterialTextView tvConfirmationDetail, @NonNull LinearLayout llCanceled,
      @NonNull MaterialTextView tvOrderMessage, @NonNull ConstraintLayout clWarning,
      @NonNull MaterialTextView tvWarning, @NonNull LinearLayout linearOrder,
      @NonNull MaterialTextView tvOrderId, @NonNull MaterialTextView tvOrderDate,
      @NonNull MaterialTextView tvDeliveryName, @NonNull MaterialTextView tvDeliveryPoint,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvPayType,
      @NonNull MaterialTextView tvOrderNote, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout constraintDeliveryFee, @NonNull MaterialTextView deliveryFeeValue,
      @NonNull View view, @NonNull MaterialTextView tvProductsSum,
      @NonNull MaterialButton btnCallDealer, @NonNull MaterialButton btnCancelOrder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llOrderConfirmation = llOrderConfirmation;
    this.tvConfirmationTitle = tvConfirmationTitle;
    this.tvConfirmationDetail = tvConfirmationDetail;
    this.llCanceled = llCanceled;
    this.tvOrderMessage = tvOrderMessage;
    this.clWarning = clWarning;
    this.tvWarning = tvWarning;
    this.linearOrder = linearOrder;
    this.tvOrderId = tvOrderId;
    this.tvOrderDate = tvOrderDate;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryPoint = tvDeliveryPoint;
    this.tvAddress = tvAddress;
    this.tvPayType = tvPayType;
    this.tvOrderNote = tvOrderNote;
    this.recyclerView = recyclerView;
    this.constraintDeliveryFee = constraintDeliveryFee;
    this.deliveryFeeValue = deliveryFeeValue;
    this.view = view;
    this.tvProductsSum = tvProductsSum;
    this.btnCallDealer = btnCallDealer;
    this.btnCancelOrder = btnCancelOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root the binding was built with, the LinearLayout that bind cast.
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the root's layout params. addView
    // below attaches the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Lookups run top to bottom in the same order as the constructor's parameters, and each runs
      // only if all before it succeeded.
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Apart from the toolbar, which comes from R.id.toolbar_custom, every id from here on
      // matches its field name.
      id = R.id.llOrderConfirmation;
      LinearLayout llOrderConfirmation = ViewLookup.findById(rootView, id);
      if (llOrderConfirmation == null) {
        break missingId;
      }

      id = R.id.tvConfirmationTitle;
      MaterialTextView tvConfirmationTitle = ViewLookup.findById(rootView, id);
      if (tvConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmationDetail;
      MaterialTextView tvConfirmationDetail = ViewLookup.findById(rootView, id);
      if (tvConfirmationDetail == null) {
        break missingId;
      }

      id = R.id.llCanceled;
      LinearLayout llCanceled = ViewLookup.findById(rootView, id);
      if (llCanceled == null) {
        break missingId;
      }

      id = R.id.tvOrderMessage;
      MaterialTextView tvOrderMessage = ViewLookup.findById(rootView, id);
      if (tvOrderMessage == null) {
        break missingId;
      }

      id = R.id.clWarning;
      ConstraintLayout clWarning = ViewLookup.findById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      MaterialTextView tvWarning = ViewLookup.findById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.linearOrder;
      LinearLayout linearOrder = ViewLookup.findById(rootView, id);
      if (linearOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      MaterialTextView tvOrderId = ViewLookup.findById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      MaterialTextView tvOrderDate = ViewLookup.findById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryName;
      MaterialTextView tvDeliveryName = ViewLookup.findById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPoint;
      MaterialTextView tvDeliveryPoint = ViewLookup.findById(rootView, id);
      if (tvDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = ViewLookup.findById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      MaterialTextView tvPayType = ViewLookup.findById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvOrderNote;
      MaterialTextView tvOrderNote = ViewLookup.findById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      // Example: a layout with everything up to tvOrderNote but no recyclerView breaks here, so
      // constraintDeliveryFee and the later views are never searched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewLookup.findById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.constraintDeliveryFee;
      ConstraintLayout constraintDeliveryFee = ViewLookup.findById(rootView, id);
      if (constraintDeliveryFee == null) {
        break missingId;
      }

      id = R.id.deliveryFeeValue;
      MaterialTextView deliveryFeeValue = ViewLookup.findById(rootView, id);
      if (deliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewLookup.findById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tvProductsSum;
      MaterialTextView tvProductsSum = ViewLookup.findById(rootView, id);
      if (tvProductsSum == null) {
        break missingId;
      }

      id = R.id.btnCallDealer;
      MaterialButton btnCallDealer = ViewLookup.findById(rootView, id);
      if (btnCallDealer == null) {
        break missingId;
      }

      // The last of the 23 lookups. A layout missing only btnCancelOrder passes all 22 before it
      // and then breaks with id = R.id.btnCancelOrder.
      id = R.id.btnCancelOrder;
      MaterialButton btnCancelOrder = ViewLookup.findById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field of the binding is ever null.
      return new OrderDetailBinding((LinearLayout) rootView, toolbar, llOrderConfirmation,
          tvConfirmationTitle, tvConfirmationDetail, llCanceled, tvOrderMessage, clWarning,
          tvWarning, linearOrder, tvOrderId, tvOrderDate, tvDeliveryName, tvDeliveryPoint,
          tvAddress, tvPayType, tvOrderNote, recyclerView, constraintDeliveryFee, deliveryFeeValue,
          view, tvProductsSum, btnCallDealer, btnCancelOrder);
    }
    // Each step sets id before its search, so here id belongs to the failed lookup;
    // getResourceName gives its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
