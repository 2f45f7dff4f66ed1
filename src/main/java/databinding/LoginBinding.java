/*
 * Binds the login layout, a LinearLayout holding a phone number input and a continue button.
 * inflate creates the tree and hands its root to bind, which may also be called on a tree inflated
 * elsewhere. bind finds the input first and the button second, and constructs the binding only
 * when both are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/login.xml.
 */
public final class LoginBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazEditText phoneNumberInput;

  @NonNull
  public final IpragazFillActiveButton btnContunie;

  public LoginBinding(@NonNull LinearLayout rootView, @NonNull IpragazEditText phoneNumberInput,
      @NonNull IpragazFillActiveButton btnContunie) {
    this.rootView = rootView;
    this.phoneNumberInput = phoneNumberInput;
    this.btnContunie = btnContunie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with a null parent, so the root is created detached and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; a true attachToParent makes the next step call addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.phoneNumberInput;
      IpragazEditText phoneNumberInput = ViewLookup.findById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // If phoneNumberInput was missing, this lookup is never reached, and phoneNumberInput's ID
      // is the one reported.
      id = R.id.btnContunie;
      IpragazFillActiveButton btnContunie = ViewLookup.findById(rootView, id);
      if (btnContunie == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, phoneNumberInput, btnContunie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
