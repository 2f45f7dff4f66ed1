/*
 * Binds a bottom sheet layout: a root LinearLayout with two MaterialRadioButton views, rdbTube and
 * rdbEmptyTube, and a custom button. bind checks for them in that order and builds the binding. It
 * neither groups the radios nor reads which one is checked, so selection state lives only in the
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/depozit_bottom_sheet.xml.
 */
public final class DepozitBottomSheetBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rdbTube and rdbEmptyTube share one type, so the constructor cannot catch them being passed in
   * swapped order.
   */
  @NonNull
  public final MaterialRadioButton rdbTube;

  @NonNull
  public final MaterialRadioButton rdbEmptyTube;

  @NonNull
  public final IpragazFillActiveButton button;

  public DepozitBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton rdbTube, @NonNull MaterialRadioButton rdbEmptyTube,
      @NonNull IpragazFillActiveButton button) {
    this.rootView = rootView;
    this.rdbTube = rdbTube;
    this.rdbEmptyTube = rdbEmptyTube;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepozitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepozitBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the sheet's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.depozit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepozitBottomSheetBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.rdbTube;
      MaterialRadioButton rdbTube = ViewLookup.findById(rootView, id);
      if (rdbTube == null) {
        break missingId;
      }

      id = R.id.rdbEmptyTube;
      MaterialRadioButton rdbEmptyTube = ViewLookup.findById(rootView, id);
      if (rdbEmptyTube == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means both radios were found, so a failure here
      // reports button.
      id = R.id.button;
      IpragazFillActiveButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new DepozitBottomSheetBinding((LinearLayout) rootView, rdbTube, rdbEmptyTube, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, including package, type and
    // entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
