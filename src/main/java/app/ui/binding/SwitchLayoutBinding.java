/*
 * Binds switch_layout, a ConstraintLayout holding one required SwitchButton. inflate takes a
 * parent and attach flag, inflates without attaching, adds the root when asked, and defers to
 * bind, which fails with a NullPointerException naming the switch's id when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.switchbutton.SwitchButton;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class SwitchLayoutBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  public SwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent makes addView attach the root once,
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switchButton;
      SwitchButton switchButton = ViewLookup.findById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only once the switch is found; the root must be a ConstraintLayout or the cast
      // throws.
      return new SwitchLayoutBinding((ConstraintLayout) rootView, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
