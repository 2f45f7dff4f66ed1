/*
 * Keeps a LinearLayout root and the content component inside it, both supplied through the
 * constructor and never reassigned; getRoot returns the root so the caller can place the whole
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talvario.ipragaz.ui.components.content.ContentComponent;

import viewbinding.RootProvider;

public final class ContentBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentComponent content;

  public ContentBinding(@NonNull LinearLayout rootView, @NonNull ContentComponent content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
