/*
 * Binds a row made of a title, a description and a switch to typed fields, so a screen can set the
 * texts and read or change the switch without looking views up. inflate creates the row from its
 * layout and hands the root to bind, which finds the three children in order. bind returns a
 * binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/switch_button.xml.
 */
public final class SwitchButtonBinding implements RootProvider {
  /**
   * bind casts its argument to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final SwitchCompat switchCompat;

  public SwitchButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvDescription, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchButtonBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // If the title exists but the description does not, the second break fires with id still set
    // to the description's id, the switch is never searched for, and the message names the
    // description.
    missingId: {
      id = R.id.switch_button_title;
      MaterialTextView tvTitle = ViewLookup.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.switch_button_description;
      MaterialTextView tvDescription = ViewLookup.findById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.switch_button_switch;
      SwitchCompat switchCompat = ViewLookup.findById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      return new SwitchButtonBinding((LinearLayout) rootView, tvTitle, tvDescription, switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
