/*
 * Holds a root that is itself a RecyclerView plus a second RecyclerView reference, both passed to
 * the constructor; getRoot returns the outer one for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.RootProvider;

public final class DualRecyclerBinding implements RootProvider {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public DualRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
