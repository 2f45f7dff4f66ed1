/*
 * Gives the station bottom sheet's root and its three children as fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind finds each child by id under
 * the given root and returns a binding over all of them, or throws naming the first id it could
 * not find. The fields are final, so a binding stays tied to the one view tree it was made from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/station_bottom_sheet.xml.
 */
public final class StationBottomSheetBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView stationName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final IpragazFillActiveButton btnGetPath;

  public StationBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView stationName, @NonNull RecyclerView rv,
      @NonNull IpragazFillActiveButton btnGetPath) {
    this.rootView = rootView;
    this.stationName = stationName;
    this.rv = rv;
    this.btnGetPath = btnGetPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's own layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always receives the layout's
    // own root rather than the parent it was added to.
    View root = inflater.inflate(R.layout.station_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationBottomSheetBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.stationName;
      MaterialTextView stationName = ViewLookup.findById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewLookup.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.btnGetPath;
      IpragazFillActiveButton btnGetPath = ViewLookup.findById(rootView, id);
      if (btnGetPath == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's LinearLayout root; a view of any other type
      // throws ClassCastException here.
      return new StationBottomSheetBinding((LinearLayout) rootView, stationName, rv, btnGetPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
