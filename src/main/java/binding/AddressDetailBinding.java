/*
 * Gives a screen typed references to the nine address fields and the continue button of the
 * address detail layout. inflate creates the tree and calls bind, which searches for the ten
 * children in field order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find. The constructor only stores its arguments, so the fields are
 * exactly the views bind found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/address_detail.xml.
 */
public final class AddressDetailBinding implements RootProvider {
  /**
   * The scrolling root; bind casts its argument to NestedScrollView, so binding any other root
   * type throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IpragazEditText addressName;

  @NonNull
  public final IpragazEditText city;

  @NonNull
  public final IpragazEditText county;

  @NonNull
  public final IpragazEditText neighbourhood;

  @NonNull
  public final IpragazEditText street;

  @NonNull
  public final IpragazEditText buildingNo;

  @NonNull
  public final IpragazEditText floorNo;

  @NonNull
  public final IpragazEditText apartmentNo;

  @NonNull
  public final IpragazEditText description;

  @NonNull
  public final IpragazFillActiveButton btnContunie;

  public AddressDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull IpragazEditText addressName, @NonNull IpragazEditText city,
      @NonNull IpragazEditText county, @NonNull IpragazEditText neighbourhood,
      @NonNull IpragazEditText street, @NonNull IpragazEditText buildingNo,
      @NonNull IpragazEditText floorNo, @NonNull IpragazEditText apartmentNo,
      @NonNull IpragazEditText description, @NonNull IpragazFillActiveButton btnContunie) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.city = city;
    this.county = county;
    this.neighbourhood = neighbourhood;
    this.street = street;
    this.buildingNo = buildingNo;
    this.floorNo = floorNo;
    this.apartmentNo = apartmentNo;
    this.description = description;
    this.btnContunie = btnContunie;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static AddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attaching is
    // left to the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Success returns from inside the block, so the statements after it run only on a break. If
    // city and street are both absent, the search stops at city, street and the rest are never
    // searched, and the message carries city's resource name.
    missingId: {
      id = R.id.addressName;
      IpragazEditText addressName = ViewLookup.findById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.city;
      IpragazEditText city = ViewLookup.findById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.county;
      IpragazEditText county = ViewLookup.findById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.neighbourhood;
      IpragazEditText neighbourhood = ViewLookup.findById(rootView, id);
      if (neighbourhood == null) {
        break missingId;
      }

      id = R.id.street;
      IpragazEditText street = ViewLookup.findById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.buildingNo;
      IpragazEditText buildingNo = ViewLookup.findById(rootView, id);
      if (buildingNo == null) {
        break missingId;
      }

      id = R.id.floorNo;
      IpragazEditText floorNo = ViewLookup.findById(rootView, id);
      if (floorNo == null) {
        break missingId;
      }

      id = R.id.apartmentNo;
      IpragazEditText apartmentNo = ViewLookup.findById(rootView, id);
      if (apartmentNo == null) {
        break missingId;
      }

      id = R.id.description;
      IpragazEditText description = ViewLookup.findById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.btnContunie;
      IpragazFillActiveButton btnContunie = ViewLookup.findById(rootView, id);
      if (btnContunie == null) {
        break missingId;
      }

      // All ten lookups found their views; the cast is the only step left that can fail.
      return new AddressDetailBinding((NestedScrollView) rootView, addressName, city, county,
          neighbourhood, street, buildingNo, floorNo, apartmentNo, description, btnContunie);
    }
    // id still holds the failing id because each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
