/*
 * Binds the edit_text layout to typed fields: a LinearLayout root holding a title text, a
 * TextInputEditText and an information text. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order and either returns a binding or
 * throws. getRoot returns the same root view that bind received, and callers attach or display
 * that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/edit_text.xml.
 */
public final class EditTextBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final TextInputEditText edtRoot;

  @NonNull
  public final MaterialTextView tvInformation;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that proves each view
   * was found before it calls this constructor.
   */
  public EditTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvTitle,
      @NonNull TextInputEditText edtRoot, @NonNull MaterialTextView tvInformation) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.edtRoot = edtRoot;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent to the inflater lets it build the root's layout params from that container,
    // and false keeps the root detached. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.edit_text_title;
      // The field names differ from the ids: tvTitle comes from edit_text_title, and edtRoot below
      // comes from edit_text_input.
      MaterialTextView tvTitle = ViewLookup.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      TextInputEditText edtRoot = ViewLookup.findById(rootView, id);
      if (edtRoot == null) {
        break missingId;
      }

      id = R.id.edit_text_information;
      MaterialTextView tvInformation = ViewLookup.findById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a LinearLayout.
      return new EditTextBinding((LinearLayout) rootView, tvTitle, edtRoot, tvInformation);
    }
    // id still holds the id whose lookup returned null. For example, if edit_text_input is
    // missing, the message names it, and edit_text_information is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
