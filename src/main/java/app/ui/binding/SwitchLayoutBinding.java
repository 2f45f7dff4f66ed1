package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.ui.components.switchbutton.SwitchButton;

import viewbinding.RootProvider;

/**
 * Holds a root ConstraintLayout and its SwitchButton. getRoot returns the root.
 */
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
}
