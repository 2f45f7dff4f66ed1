/*
 * Inflates a ConstraintLayout with one text view under a RecyclerView parent and binds it in the
 * same call, finding the text by numeric id. There is no separate bind, and a missing text throws
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class TextOnlyBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView text;

  public TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The RecyclerView supplies layout params; false returns the view unattached to it.
    View rootView = inflater.inflate(2131558658, parent, false);
    int id;
    missingId: {
      MaterialTextView text = (MaterialTextView) ViewLookup.findById(rootView, 2131362851);
      if (text == null) {
        // id is assigned only here, before the break, so the exception below always has a value to
        // name.
        id = 2131362851;
        break missingId;
      }

      return new TextOnlyBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
