package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootProvider;

/**
 * The root is a LinearLayout holding a RecyclerView and a MaterialTextView. The constructor takes
 * them in that order.
 */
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
}
