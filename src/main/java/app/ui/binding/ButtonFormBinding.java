package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import viewbinding.RootProvider;

/**
 * Holds a root ConstraintLayout with a button and an IpragazEditText. The edit text type differs
 * from ButtonEditBinding, so the two classes cannot be swapped.
 */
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
}
