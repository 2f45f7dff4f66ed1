/*
 * Binds the notifications layout, a FrameLayout root, to typed fields: a RecyclerView named rv, an
 * image ivEmpty and a text tvEmpty. inflate builds the views and passes them to bind. bind checks
 * the three ids in order and throws naming the first one not found. getRoot returns the
 * FrameLayout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/notifications.xml.
 */
public final class NotificationsBinding implements RootProvider {
  /**
   * The root is a FrameLayout, not the LinearLayout used by several other bindings here, and bind
   * casts accordingly.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final MaterialTextView tvEmpty;

  /**
   * Stores the given views without checks. bind performs the lookups that guarantee them.
   */
  public NotificationsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv,
      @NonNull AppCompatImageView ivEmpty, @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.rv = rv;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // rv is searched before ivEmpty and tvEmpty, so a missing rv is reported even if the others
      // are also absent.
      id = R.id.rv;
      RecyclerView rv = ViewLookup.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewLookup.findById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewLookup.findById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new NotificationsBinding((FrameLayout) rootView, rv, ivEmpty, tvEmpty);
    }
    // For example, if tvEmpty alone is missing, both earlier lookups succeed, id ends as
    // R.id.tvEmpty, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
