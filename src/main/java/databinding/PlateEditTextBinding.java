/*
 * Inflates or wraps the plate entry layout and keeps its input field, close icon and error text as
 * final fields. Both inflate overloads end in bind. bind looks each child up under the root in a
 * fixed order and builds the binding only when all three are found. getRoot hands the LinearLayout
 * root to callers that need it through RootProvider.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/plate_edit_text.xml.
 */
public final class PlateEditTextBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvError;

  public PlateEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputField,
      @NonNull AppCompatImageView ivClose, @NonNull MaterialTextView tvError) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.ivClose = ivClose;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; passing parent only lets it build the root's layout
    // params. The attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plate_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateEditTextBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.plate_input;
      TextInputEditText inputField = ViewLookup.findById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.plate_close;
      AppCompatImageView ivClose = ViewLookup.findById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.plate_error;
      MaterialTextView tvError = ViewLookup.findById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout. Example: if plate_close is missing, the block exits with
      // id still plate_close, and plate_error is never looked up.
      return new PlateEditTextBinding((LinearLayout) rootView, inputField, ivClose, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
