/*
 * Gives typed access to the point-history screen's root LinearLayout and its five required
 * children: two RecyclerViews, a sort icon, a plain View and an empty-state text. Either inflate
 * overload turns R.layout.fragment_point_history into a view tree and hands it to bind, and
 * callers that already hold a tree can call bind directly. bind resolves every child before the
 * constructor runs, so an instance either has all six final fields set or is never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_point_history.xml.
 */
public final class FragmentPointHistoryBinding implements RootProvider {
  /**
   * The same object bind received, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final View view5;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MaterialTextView tvEmpty;

  public FragmentPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilters, @NonNull AppCompatImageView ivSort, @NonNull View view5,
      @NonNull RecyclerView rvHistory, @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.rvFilters = rvFilters;
    this.ivSort = ivSort;
    this.view5 = view5;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only supplies layout params; attaching
    // is done below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointHistoryBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Lookup order decides what is reported: with ivSort and tvEmpty both absent, the block is
      // left at ivSort and the message names it.
      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewLookup.findById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewLookup.findById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewLookup.findById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewLookup.findById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewLookup.findById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // five children were found.
      return new FragmentPointHistoryBinding((LinearLayout) rootView, rvFilters, ivSort, view5,
          rvHistory, tvEmpty);
    }
    // Reached only by a break, so id is the first one that was not found; getResourceName gives it
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
