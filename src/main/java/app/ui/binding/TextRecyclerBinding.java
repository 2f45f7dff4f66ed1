/*
 * Holds a ConstraintLayout root with a title, a RecyclerView and a text view, all given to the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootProvider;

public final class TextRecyclerBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView text;

  /**
   * title comes before the list and text after it, both MaterialTextView, so only argument order
   * tells them apart; textsRecyclerview is stored as recyclerView.
   */
  public TextRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull RecyclerView textsRecyclerview,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = textsRecyclerview;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
