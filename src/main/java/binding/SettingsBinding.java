/*
 * Binds the settings screen: a delete-account button and a settings list on a ConstraintLayout
 * root. inflate builds the tree from the layout and passes it to bind, which looks up the button
 * and then the list. bind returns the binding, or throws a NullPointerException naming the first
 * id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_settings.xml.
 */
public final class SettingsBinding implements RootProvider {
  /**
   * bind casts its argument to ConstraintLayout; another root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpragazFillActiveButton btnDeleteAccount;

  @NonNull
  public final RecyclerView rvSettings;

  public SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpragazFillActiveButton btnDeleteAccount, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here; attaching is the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // With the button present and the list absent, the break leaves id at rvSettings, which the
    // message then names.
    missingId: {
      id = R.id.btnDeleteAccount;
      IpragazFillActiveButton btnDeleteAccount = ViewLookup.findById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewLookup.findById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      return new SettingsBinding((ConstraintLayout) rootView, btnDeleteAccount, rvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
