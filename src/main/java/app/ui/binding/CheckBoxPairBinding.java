/*
 * Wraps a layout whose root is itself a check box, keeping that root and a second check box
 * reference given to the constructor; getRoot returns the root so it can be attached to a parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvario.ipragaz.ui.components.checkbox.IpragazCheckBox;

import viewbinding.RootProvider;

public final class CheckBoxPairBinding implements RootProvider {
  @NonNull
  public final IpragazCheckBox rootView;

  @NonNull
  public final IpragazCheckBox checkBox;

  public CheckBoxPairBinding(@NonNull IpragazCheckBox rootView,
      @NonNull IpragazCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
