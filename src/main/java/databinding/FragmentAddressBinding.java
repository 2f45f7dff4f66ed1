/*
 * Holds typed references to the fragment_address layout's LinearLayout root, a RecyclerView and an
 * IpragazFillActiveButton. inflate builds the view tree and hands it to bind. bind can also be
 * called on a tree inflated elsewhere. It returns a binding only when both children are found, and
 * otherwise throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_address.xml.
 */
public final class FragmentAddressBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final IpragazFillActiveButton button;

  public FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull IpragazFillActiveButton button) {
    this.rootView = rootView;
    this.rv = rv;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout parameters but the view is not attached, so inflate returns
    // the layout's own root. A true attachToParent needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewLookup.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.button;
      IpragazFillActiveButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. If rv resolves but button does not, this
      // line is skipped and the message names R.id.button.
      return new FragmentAddressBinding((LinearLayout) rootView, rv, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
