/*
 * Binds the fragment_register_location layout, whose name differs from this class's. Its
 * LinearLayout root holds a header image, title and description text, city and district
 * IpragazEditText inputs, a MaterialButton btnContinue and an IpragazFillPassiveButton btnSubmit.
 * inflate parses that layout and hands the root to bind. bind checks the seven child IDs in order
 * and returns a holder with eight final fields, or throws naming the first ID that came back null.
 * Apart from bind, the class does no work on the views, so listeners and state belong to the code
 * that uses the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillPassiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_register_location.xml.
 */
public final class RegisterLocationBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final IpragazEditText edtCity;

  @NonNull
  public final IpragazEditText edtDistrict;

  /**
   * Typed as MaterialButton, unlike btnSubmit, so the two cannot be passed in each other's place.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final IpragazFillPassiveButton btnSubmit;

  /**
   * txtTitle/txtDescription and edtCity/edtDistrict are same-typed pairs, so swapping either pair
   * compiles and binds the wrong view.
   */
  public RegisterLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeader, @NonNull MaterialTextView txtTitle,
      @NonNull MaterialTextView txtDescription, @NonNull IpragazEditText edtCity,
      @NonNull IpragazEditText edtDistrict, @NonNull MaterialButton btnContinue,
      @NonNull IpragazFillPassiveButton btnSubmit) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.txtTitle = txtTitle;
    this.txtDescription = txtDescription;
    this.edtCity = edtCity;
    this.edtDistrict = edtDistrict;
    this.btnContinue = btnContinue;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the new LinearLayout root rather than parent,
    // which keeps the cast in bind valid. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLocationBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Example: with ivHeader through edtCity found but edtDistrict missing, id equals
    // R.id.edtDistrict when the block is left, btnContinue and btnSubmit are never looked up, and
    // the message names edtDistrict.
    missingId: {
      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewLookup.findById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewLookup.findById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewLookup.findById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.edtCity;
      IpragazEditText edtCity = ViewLookup.findById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      IpragazEditText edtDistrict = ViewLookup.findById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewLookup.findById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      IpragazFillPassiveButton btnSubmit = ViewLookup.findById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new RegisterLocationBinding((LinearLayout) rootView, ivHeader, txtTitle,
          txtDescription, edtCity, edtDistrict, btnContinue, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
