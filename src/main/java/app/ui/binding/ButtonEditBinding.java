/*
 * Binds the button_edit layout, a ConstraintLayout holding a filled button and an edit text,
 * either by inflating it or from a root that is already inflated. Both inflate overloads end in
 * bind, which looks up the two children in order and throws NullPointerException naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class ButtonEditBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpragazFillActiveButton button;

  @NonNull
  public final AppCompatEditText editText;

  public ButtonEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpragazFillActiveButton button, @NonNull AppCompatEditText editText) {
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
  public static ButtonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still shapes its
    // layout params; the addView below attaches it once when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.button_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break leaves it naming the view that
    // was not found; the root cast happens only once both children are present.
    missingId: {
      id = R.id.button;
      IpragazFillActiveButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewLookup.findById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new ButtonEditBinding((ConstraintLayout) rootView, button, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
