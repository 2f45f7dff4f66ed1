/*
 * Binds one payment method row: a radio button and its name text on a LinearLayout root. inflate
 * creates the row and passes it to bind, which fetches the two children in order. bind returns the
 * binding, or throws a NullPointerException naming the first child not found. Unlike the address
 * row, this row has no address text.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/payment_method_item.xml.
 */
public final class PaymentMethodItemBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView nameText;

  public PaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only feeds layout params to the root; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // An absent radio button stops the search before nameText and puts the radio button's resource
    // name in the message.
    missingId: {
      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewLookup.findById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewLookup.findById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((LinearLayout) rootView, radioButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
