/*
 * Binds the button_form layout: a ConstraintLayout root, a filled button and a custom edit text.
 * inflate, with or without a parent, inflates unattached, adds the root to the parent when asked,
 * then hands it to bind. bind requires both children and otherwise throws NullPointerException
 * with the missing id's resource name.
 */
package app.ui.binding;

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

public final class ButtonFormBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpragazFillActiveButton button;

  @NonNull
  public final IpragazEditText editText;

  public ButtonFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpragazFillActiveButton button, @NonNull IpragazEditText editText) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the root comes back detached; with true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.button_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      IpragazFillActiveButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      IpragazEditText editText = ViewLookup.findById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ButtonFormBinding((ConstraintLayout) rootView, button, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
