/*
 * Binds the fragment_welcome layout, a LinearLayout root with a fill button and an outline button,
 * to typed fields. The inflate overloads create the view tree and pass it to bind. bind finds both
 * buttons by id, or throws with the name of the first missing one. The result only holds
 * references and is read through its fields or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.button.IpragazOutlineActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_welcome.xml.
 */
public final class FragmentWelcomeBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazFillActiveButton fillButton;

  @NonNull
  public final IpragazOutlineActiveButton outlineButton;

  /**
   * Takes the views as they are. Use bind to get the missing-id check.
   */
  public FragmentWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull IpragazFillActiveButton fillButton,
      @NonNull IpragazOutlineActiveButton outlineButton) {
    this.rootView = rootView;
    this.fillButton = fillButton;
    this.outlineButton = outlineButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container's layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, is only used to build layout params here. When attachToParent is true it
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // fillButton is checked before outlineButton, so if both are missing, the exception names
      // fillButton.
      id = R.id.fillButton;
      IpragazFillActiveButton fillButton = ViewLookup.findById(rootView, id);
      if (fillButton == null) {
        break missingId;
      }

      id = R.id.outlineButton;
      IpragazOutlineActiveButton outlineButton = ViewLookup.findById(rootView, id);
      if (outlineButton == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout.
      return new FragmentWelcomeBinding((LinearLayout) rootView, fillButton, outlineButton);
    }
    // Looks up the name of the id left in id, the lookup that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
