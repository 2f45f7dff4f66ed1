/*
 * Binds list_text, a LinearLayout holding a RecyclerView and a text view, both required. The
 * inflate overloads inflate unattached, add the root to the parent when asked, and call bind,
 * which finds the list first and then the text, stopping at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class ListTextBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView text;

  public ListTextBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it at most once, and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewLookup.findById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewLookup.findById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListTextBinding((LinearLayout) rootView, recyclerView, text);
    }
    // If the list is missing the text is never looked up, so the message always names the first
    // absent child, e.g. the RecyclerView when both are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
