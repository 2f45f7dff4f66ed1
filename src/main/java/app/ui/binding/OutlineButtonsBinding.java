/*
 * Inflates a ConstraintLayout-rooted layout with a filled button, an outline button, price,
 * subtitle and title texts and a background image, using a RecyclerView as parent. Each child is
 * found by numeric id in a fixed order; the first one missing ends the search and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.button.IpragazOutlineActiveButton;
import com.google.android.material.textview.MaterialTextView;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class OutlineButtonsBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpragazFillActiveButton fillButton;

  @NonNull
  public final IpragazOutlineActiveButton outlineButton;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters come fill, outline, price, subtitle, title, and the inflate call passes them in
   * that order; the order of the assignments below does not matter since each final field is set
   * once.
   */
  public OutlineButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpragazFillActiveButton fillButton,
      @NonNull IpragazOutlineActiveButton outlineButton, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.outlineButton = outlineButton;
    this.fillButton = fillButton;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The RecyclerView parent supplies layout params only; false returns the view unattached to
    // it.
    View rootView = inflater.inflate(2131558661, parent, false);
    int id;
    // Order is image, outline button, fill button, price, subtitle, title; id is assigned only
    // inside a failing branch, so it is definitely set whenever the block is left by break.
    missingId: {
      AppCompatImageView backgroundImage =
          (AppCompatImageView) ViewLookup.findById(rootView, 2131361980);
      if (backgroundImage == null) {
        id = 2131361980;
        break missingId;
      }

      IpragazOutlineActiveButton outlineButton =
          (IpragazOutlineActiveButton) ViewLookup.findById(rootView, 2131362044);
      if (outlineButton == null) {
        id = 2131362044;
        break missingId;
      }

      IpragazFillActiveButton fillButton =
          (IpragazFillActiveButton) ViewLookup.findById(rootView, 2131362046);
      if (fillButton == null) {
        id = 2131362046;
        break missingId;
      }

      MaterialTextView priceText = (MaterialTextView) ViewLookup.findById(rootView, 2131362893);
      if (priceText == null) {
        id = 2131362893;
        break missingId;
      }

      MaterialTextView subtitleText =
          (MaterialTextView) ViewLookup.findById(rootView, 2131362911);
      if (subtitleText == null) {
        id = 2131362911;
        break missingId;
      }

      MaterialTextView titleText = (MaterialTextView) ViewLookup.findById(rootView, 2131362913);
      if (titleText == null) {
        id = 2131362913;
        break missingId;
      }

      return new OutlineButtonsBinding((ConstraintLayout) rootView, fillButton, outlineButton,
          priceText, subtitleText, titleText);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
