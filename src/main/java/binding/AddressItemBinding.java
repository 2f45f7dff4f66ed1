/*
 * Binds one address row of a list: a radio button, a name and an address text. inflate produces
 * the row's view tree and passes it to bind, which fetches the three children in order and returns
 * the binding, or throws naming the first one it could not find.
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
 * Binding for layout/address_item.xml.
 */
public final class AddressItemBinding implements RootProvider {
  /**
   * bind casts the row root to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView addressText;

  public AddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView addressText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so the inflater uses parent only for the root's layout params;
    // the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // A break leaves id on the view that failed: with the radio button present but nameText
    // absent, addressText is never searched and the message names nameText.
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

      id = R.id.addressText;
      MaterialTextView addressText = ViewLookup.findById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      return new AddressItemBinding((LinearLayout) rootView, radioButton, nameText, addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
