/*
 * Holds the register layout: a LinearLayout root with firstnameInput and surnameInput
 * IpragazEditText fields, an agreement RecyclerView and one IpragazFillActiveButton. inflate
 * parses register and passes the root to bind. bind resolves the four children by ID in order and
 * returns a holder only if all are found; otherwise it throws with the first missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/register.xml.
 */
public final class RegisterBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazEditText firstnameInput;

  @NonNull
  public final IpragazEditText surnameInput;

  @NonNull
  public final RecyclerView rvAgreement;

  @NonNull
  public final IpragazFillActiveButton button;

  /**
   * firstnameInput and surnameInput share a type, so the compiler cannot catch them being passed
   * in swapped order.
   */
  public RegisterBinding(@NonNull LinearLayout rootView, @NonNull IpragazEditText firstnameInput,
      @NonNull IpragazEditText surnameInput, @NonNull RecyclerView rvAgreement,
      @NonNull IpragazFillActiveButton button) {
    this.rootView = rootView;
    this.firstnameInput = firstnameInput;
    this.surnameInput = surnameInput;
    this.rvAgreement = rvAgreement;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, not parent. Attaching is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Example: with both inputs found but rvAgreement missing, id equals R.id.rvAgreement at the
    // break, the button lookup is skipped, and the message names rvAgreement.
    missingId: {
      id = R.id.firstnameInput;
      IpragazEditText firstnameInput = ViewLookup.findById(rootView, id);
      if (firstnameInput == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      IpragazEditText surnameInput = ViewLookup.findById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.rvAgreement;
      RecyclerView rvAgreement = ViewLookup.findById(rootView, id);
      if (rvAgreement == null) {
        break missingId;
      }

      id = R.id.button;
      IpragazFillActiveButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new RegisterBinding((LinearLayout) rootView, firstnameInput, surnameInput, rvAgreement,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
