/*
 * Binds list_screen, a ConstraintLayout with a single required RecyclerView, and exposes that list
 * under a second getter name as well. inflate inflates unattached, adds the root to parent only
 * when attachToParent is true, and passes it to bind, which throws NullPointerException if the
 * list is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class ListScreenBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the message can name the view if it is absent; the
      // root is cast to ConstraintLayout only after the list is found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewLookup.findById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The list as the plates sheet names it. */
  public final RecyclerView getRvPlates() {
    // Returns the field itself, so this getter and recyclerView refer to one view.
    return recyclerView;
  }
}
