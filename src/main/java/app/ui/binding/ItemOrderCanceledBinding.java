/*
 * Binds the item_order_canceled layout to typed fields: a checkbox, a name text, a price text and
 * a basket counter under a LinearLayout root. Each inflate overload creates the views and passes
 * the root to bind. bind resolves the four children in a fixed order and throws naming the first
 * id that is not found. Some fields are bound from ids that do not share their names, so a search
 * by field name will not find the matching layout entry.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.checkbox.MaterialCheckBox;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.counter.IpragazBasketCount;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/item_order_canceled.xml.
 */
public final class ItemOrderCanceledBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * name and price are bound from R.id.orderCanceledName and R.id.orderCanceledPrice, not from ids
   * called name or price.
   */
  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView price;

  /**
   * counter is the custom basket count view with id R.id.counter.
   */
  @NonNull
  public final IpragazBasketCount counter;

  public ItemOrderCanceledBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull MaterialTextView name, @NonNull MaterialTextView price,
      @NonNull IpragazBasketCount counter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.price = price;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached. If attachToParent is true the view is added to parent by hand, so parent
    // must not be null then.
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
      // checkBox is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewLookup.findById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The lookup uses R.id.orderCanceledName while the result is stored in name. Renaming the id
      // in the layout requires changing this line.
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

      id = R.id.counter;
      IpragazBasketCount counter = ViewLookup.findById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOrderCanceledBinding((LinearLayout) rootView, checkBox, name, price, counter);
    }
    // For example, if orderCanceledPrice is missing, id holds R.id.orderCanceledPrice, so the
    // message names it and counter is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
