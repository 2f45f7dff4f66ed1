/*
 * Inflates or wraps the profile update form: a ConstraintLayout root with one submit button and
 * five text fields for birthdate, e-mail, name, phone and surname. Every inflate path ends in
 * bind, which looks the six children up one after another and returns a binding only when all are
 * present. The fields are final and set once, so a screen reads them straight from the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_profile_update.xml.
 */
public final class ProfileUpdateBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.btnFill, not from an id named after the field.
   */
  @NonNull
  public final IpragazFillActiveButton updateButton;

  @NonNull
  public final IpragazEditText birthdateEditText;

  @NonNull
  public final IpragazEditText emailEditText;

  @NonNull
  public final IpragazEditText nameEditText;

  @NonNull
  public final IpragazEditText phoneEditText;

  @NonNull
  public final IpragazEditText surnameEditText;

  /**
   * Five parameters share the IpragazEditText type. Passing two of them in swapped order still
   * compiles and wires each field to the other's view, so keep the order birthdate, email, name,
   * phone, surname.
   */
  public ProfileUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpragazFillActiveButton updateButton, @NonNull IpragazEditText birthdateEditText,
      @NonNull IpragazEditText emailEditText, @NonNull IpragazEditText nameEditText,
      @NonNull IpragazEditText phoneEditText, @NonNull IpragazEditText surnameEditText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.birthdateEditText = birthdateEditText;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.surnameEditText = surnameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the step below; parent, when given, only shapes the root's layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUpdateBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.btnFill;
      IpragazFillActiveButton updateButton = ViewLookup.findById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.birthdateEditText;
      IpragazEditText birthdateEditText = ViewLookup.findById(rootView, id);
      if (birthdateEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      IpragazEditText emailEditText = ViewLookup.findById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      IpragazEditText nameEditText = ViewLookup.findById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      IpragazEditText phoneEditText = ViewLookup.findById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      IpragazEditText surnameEditText = ViewLookup.findById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. Example: a layout missing phoneEditText passes
      // the first four lookups and breaks with id = R.id.phoneEditText, so surnameEditText is
      // never looked up.
      return new ProfileUpdateBinding((ConstraintLayout) rootView, updateButton, birthdateEditText,
          emailEditText, nameEditText, phoneEditText, surnameEditText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
