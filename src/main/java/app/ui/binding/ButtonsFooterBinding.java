/*
 * Inflates a footer with a filled button, a secondary button and title and subtitle texts under a
 * LinearLayout root, then checks each child by its numeric id. There is only one inflate, it takes
 * no parent, and there is no separate bind. A missing child throws NullPointerException naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class ButtonsFooterBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazFillActiveButton fillButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  public ButtonsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull IpragazFillActiveButton fillButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.fillButton = fillButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and comes back unattached,
    // so the caller places it.
    View rootView = inflater.inflate(2131558443, null, false);
    int id;
    // Lookups run fill button, secondary button, title, subtitle; id is written only in the
    // failing branch, so when the block is left it holds exactly that child's id.
    missingId: {
      IpragazFillActiveButton fillButton =
          (IpragazFillActiveButton) ViewLookup.findById(rootView, 2131362023);
      if (fillButton == null) {
        id = 2131362023;
        break missingId;
      }

      MaterialButton secondaryButton = (MaterialButton) ViewLookup.findById(rootView, 2131362827);
      if (secondaryButton == null) {
        id = 2131362827;
        break missingId;
      }

      MaterialTextView titleText = (MaterialTextView) ViewLookup.findById(rootView, 2131362849);
      if (titleText == null) {
        id = 2131362849;
        break missingId;
      }

      MaterialTextView subtitleText =
          (MaterialTextView) ViewLookup.findById(rootView, 2131362917);
      if (subtitleText == null) {
        id = 2131362917;
        break missingId;
      }

      // Title is passed before subtitle to match the constructor's parameter order, which differs
      // from the field order.
      return new ButtonsFooterBinding((LinearLayout) rootView, fillButton, secondaryButton,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
