package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootProvider;

public final class TextRecyclerTextBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView text;

  /**
   * The title and textsRecyclerview arguments are accepted but not stored; only the root and text
   * are kept.
   */
  public TextRecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
      @NonNull RecyclerView textsRecyclerview, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
