/*
 * Gives typed access to the station-list screen: a toolbar, a location LinearLayout, city and
 * county inputs, a stations RecyclerView, an empty-state LinearLayout and a text, under a root
 * LinearLayout. inflate builds R.layout.fragment_station_list and hands it to bind. bind checks
 * all seven children in order before constructing, so each field is set once and is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_station_list.xml.
 */
public final class FragmentStationListBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named ipragazToolbar but filled from R.id.toolbar_custom, the same ID the other screens use
   * for their toolbar field.
   */
  @NonNull
  public final IpragazToolbar ipragazToolbar;

  @NonNull
  public final LinearLayout linearLayoutLocation;

  @NonNull
  public final IpragazEditText etCity;

  @NonNull
  public final IpragazEditText etCounty;

  @NonNull
  public final RecyclerView rvStations;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MaterialTextView tvEmpty;

  /**
   * Stores the views unchecked; the two edit-text parameters are adjacent, so swapping etCity and
   * etCounty would still compile.
   */
  public FragmentStationListBinding(@NonNull LinearLayout rootView,
      @NonNull IpragazToolbar ipragazToolbar, @NonNull LinearLayout linearLayoutLocation,
      @NonNull IpragazEditText etCity, @NonNull IpragazEditText etCounty,
      @NonNull RecyclerView rvStations, @NonNull LinearLayout llEmpty,
      @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.ipragazToolbar = ipragazToolbar;
    this.linearLayoutLocation = linearLayoutLocation;
    this.etCity = etCity;
    this.etCounty = etCounty;
    this.rvStations = rvStations;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; attaching, when requested, happens in addView below before
    // bind.
    View root = inflater.inflate(R.layout.fragment_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationListBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The toolbar comes first, so a missing toolbar_custom is reported even if later children
      // are also absent.
      id = R.id.toolbar_custom;
      IpragazToolbar ipragazToolbar = ViewLookup.findById(rootView, id);
      if (ipragazToolbar == null) {
        break missingId;
      }

      id = R.id.linearLayoutLocation;
      LinearLayout linearLayoutLocation = ViewLookup.findById(rootView, id);
      if (linearLayoutLocation == null) {
        break missingId;
      }

      id = R.id.etCity;
      IpragazEditText etCity = ViewLookup.findById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCounty;
      IpragazEditText etCounty = ViewLookup.findById(rootView, id);
      if (etCounty == null) {
        break missingId;
      }

      id = R.id.rvStations;
      RecyclerView rvStations = ViewLookup.findById(rootView, id);
      if (rvStations == null) {
        break missingId;
      }

      // Example: if llEmpty and tvEmpty are both missing, id is R.id.llEmpty at the break and the
      // message names llEmpty.
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewLookup.findById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewLookup.findById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentStationListBinding((LinearLayout) rootView, ipragazToolbar,
          linearLayoutLocation, etCity, etCounty, rvStations, llEmpty, tvEmpty);
    }
    // id is the failed lookup's ID; getResourceName renders it as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
