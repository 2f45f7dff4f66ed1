/*
 * Holds the sheet layout's root and three required children. An instance comes either from
 * inflating the layout or from binding a view that is already inflated. bind is the only path that
 * checks the children before the constructor runs.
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
 * Binding for layout/add_address_bottom_sheet.xml.
 */
public final class AddAddressBottomSheetBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final IpragazFillActiveButton btnAddAddress;

  @NonNull
  public final MaterialButton btnUnderstand;

  public AddAddressBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddress, @NonNull IpragazFillActiveButton btnAddAddress,
      @NonNull MaterialButton btnUnderstand) {
    this.rootView = rootView;
    this.rvAddress = rvAddress;
    this.btnAddAddress = btnAddAddress;
    this.btnUnderstand = btnUnderstand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so it is never attached twice.
    // Asking to attach requires a non-null parent.
    View root = inflater.inflate(R.layout.add_address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAddressBottomSheetBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // id is set before each lookup. When a lookup returns null and the block breaks, id still
      // holds the view that failed.
      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewLookup.findById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      IpragazFillActiveButton btnAddAddress = ViewLookup.findById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnUnderstand;
      MaterialButton btnUnderstand = ViewLookup.findById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new AddAddressBottomSheetBinding((LinearLayout) rootView, rvAddress, btnAddAddress,
          btnUnderstand);
    }
    // getResourceName returns a name in package:id/entry form, for example one ending in
    // id/btnUnderstand when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
