/*
 * Covers the ipragaz_toolbar layout: a LinearLayout root with a left icon, a title, a small title
 * and a right icon. Callers inflate it through inflate, which delegates to bind, or call bind on a
 * tree they already have. bind checks the four children in the order the constructor takes them
 * and builds the binding only when none is missing. Every field is therefore non-null once bind
 * has produced an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/ipragaz_toolbar.xml.
 */
public final class IpragazToolbarBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView smallTitle;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * The constructor checks nothing itself; the fields are non-null only for instances created by
   * bind.
   */
  public IpragazToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull MaterialTextView title,
      @NonNull MaterialTextView smallTitle, @NonNull AppCompatImageView rightIcon) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.title = title;
    this.smallTitle = smallTitle;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpragazToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpragazToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a true value triggers the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipragaz_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpragazToolbarBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.toolbar_left_icon;
      AppCompatImageView ivLeftIcon = ViewLookup.findById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      // title and smallTitle are both MaterialTextView, found under toolbar_title and
      // toolbar_small_title respectively.
      id = R.id.toolbar_title;
      MaterialTextView title = ViewLookup.findById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_small_title;
      MaterialTextView smallTitle = ViewLookup.findById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon;
      AppCompatImageView rightIcon = ViewLookup.findById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new IpragazToolbarBinding((LinearLayout) rootView, ivLeftIcon, title, smallTitle,
          rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
