/*
 * Gives typed access to the title and list of the sort bottom sheet layout. inflate builds the
 * view tree and passes its root to bind, which looks up each required child once and either
 * returns a binding holding them or throws a NullPointerException naming the first absent id. The
 * fields are final, so a binding stays tied to the views it was made from.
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

/**
 * Binding for layout/sort_bottom_sheet.xml.
 */
public final class SortBottomSheetBinding implements RootProvider {
  /**
   * bind casts the view it is given to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final RecyclerView rvSort;

  public SortBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvTitle,
      @NonNull RecyclerView rvSort) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvSort = rvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from the
    // parent without adding it; the optional add comes next, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sort_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomSheetBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.sortTitle;
      MaterialTextView tvTitle = ViewLookup.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvSort;
      RecyclerView rvSort = ViewLookup.findById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      return new SortBottomSheetBinding((LinearLayout) rootView, tvTitle, rvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
