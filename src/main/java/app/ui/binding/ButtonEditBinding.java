package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import viewbinding.RootProvider;

/**
 * Same shape as ButtonFormBinding, but the edit text is an AppCompatEditText, so the two classes
 * cannot be swapped.
 */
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
}
