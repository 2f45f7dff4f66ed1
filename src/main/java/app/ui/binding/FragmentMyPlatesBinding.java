/*
 * Binds the fragment_my_plates layout, a LinearLayout with five plate input fields and a save
 * button, to typed fields. The inflate overloads create the views and delegate to bind, so every
 * path runs through the same checks. bind tries the ids in the order etPlate1 to etPlate5, then
 * btnSavePlates. The first lookup that returns null ends the search, and the exception names that
 * id. A binding is only built once all six views are present, so every field holds a non-null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.plate.IpragazPlateEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_my_plates.xml.
 */
public final class FragmentMyPlatesBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * etPlate1 to etPlate5 are five separate fields, not an array, and each is bound from the id of
   * the same name.
   */
  @NonNull
  public final IpragazPlateEditText etPlate1;

  @NonNull
  public final IpragazPlateEditText etPlate2;

  @NonNull
  public final IpragazPlateEditText etPlate3;

  @NonNull
  public final IpragazPlateEditText etPlate4;

  @NonNull
  public final IpragazPlateEditText etPlate5;

  @NonNull
  public final IpragazFillActiveButton btnSavePlates;

  /**
   * The order of the parameters matches the order of the lookups in bind, so adding a view means
   * changing both places.
   */
  public FragmentMyPlatesBinding(@NonNull LinearLayout rootView,
      @NonNull IpragazPlateEditText etPlate1, @NonNull IpragazPlateEditText etPlate2,
      @NonNull IpragazPlateEditText etPlate3, @NonNull IpragazPlateEditText etPlate4,
      @NonNull IpragazPlateEditText etPlate5, @NonNull IpragazFillActiveButton btnSavePlates) {
    this.rootView = rootView;
    this.etPlate1 = etPlate1;
    this.etPlate2 = etPlate2;
    this.etPlate3 = etPlate3;
    this.etPlate4 = etPlate4;
    this.etPlate5 = etPlate5;
    this.btnSavePlates = btnSavePlates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, the usual case when the caller adds the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is done by hand below, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_my_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlatesBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if both etPlate2 and etPlate4
      // are missing, only etPlate2 appears in the exception.
      id = R.id.etPlate1;
      IpragazPlateEditText etPlate1 = ViewLookup.findById(rootView, id);
      if (etPlate1 == null) {
        break missingId;
      }

      id = R.id.etPlate2;
      IpragazPlateEditText etPlate2 = ViewLookup.findById(rootView, id);
      if (etPlate2 == null) {
        break missingId;
      }

      id = R.id.etPlate3;
      IpragazPlateEditText etPlate3 = ViewLookup.findById(rootView, id);
      if (etPlate3 == null) {
        break missingId;
      }

      id = R.id.etPlate4;
      IpragazPlateEditText etPlate4 = ViewLookup.findById(rootView, id);
      if (etPlate4 == null) {
        break missingId;
      }

      id = R.id.etPlate5;
      IpragazPlateEditText etPlate5 = ViewLookup.findById(rootView, id);
      if (etPlate5 == null) {
        break missingId;
      }

      // The button is looked up last, so a missing plate field is reported before a missing
      // button.
      id = R.id.btnSavePlates;
      IpragazFillActiveButton btnSavePlates = ViewLookup.findById(rootView, id);
      if (btnSavePlates == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyPlatesBinding((LinearLayout) rootView, etPlate1, etPlate2, etPlate3,
          etPlate4, etPlate5, btnSavePlates);
    }
    // Turns the numeric id left in id into its resource name for the message. This only runs after
    // a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
