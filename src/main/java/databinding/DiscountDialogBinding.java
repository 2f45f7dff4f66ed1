/*
 * Binds a dialog layout: a root LinearLayout with codeText and dateText text views and two
 * buttons, actionButton of a custom type and btnContunie, a MaterialButton. inflate builds
 * R.layout.discount_dialog and goes through bind, which looks up the four children in order and
 * throws on the first one absent. Setting texts and click handling are left to the holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/discount_dialog.xml.
 */
public final class DiscountDialogBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView codeText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final IpragazFillActiveButton actionButton;

  /**
   * The field name, the ID and the constructor parameter all use btnContunie, so all three must
   * change together.
   */
  @NonNull
  public final MaterialButton btnContunie;

  public DiscountDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView codeText,
      @NonNull MaterialTextView dateText, @NonNull IpragazFillActiveButton actionButton,
      @NonNull MaterialButton btnContunie) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.dateText = dateText;
    this.actionButton = actionButton;
    this.btnContunie = btnContunie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent, ready to hand to a container or dialog that adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_dialog, parent, false);
    if (attachToParent) {
      // This runs only when the caller asks. parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDialogBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.codeText;
      MaterialTextView codeText = ViewLookup.findById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewLookup.findById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      IpragazFillActiveButton actionButton = ViewLookup.findById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // If codeText, dateText and actionButton are found but btnContunie is not, the block breaks
      // here and the exception names btnContunie.
      id = R.id.btnContunie;
      MaterialButton btnContunie = ViewLookup.findById(rootView, id);
      if (btnContunie == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the @NonNull fields.
      return new DiscountDialogBinding((LinearLayout) rootView, codeText, dateText, actionButton,
          btnContunie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
