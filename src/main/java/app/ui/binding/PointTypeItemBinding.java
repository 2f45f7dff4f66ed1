/*
 * Holds one point type card: a MaterialCardView root with title, subtitle and action text views.
 * inflate parses point_type_item and passes the root to bind. bind finds the three text views by
 * their pointTypeTitle, pointTypeSubtitle and pointTypeAction IDs, and throws naming the first one
 * missing. Unlike the LinearLayout-rooted holders beside it, this root is a card, so getRoot
 * returns MaterialCardView and callers can use card methods without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/point_type_item.xml.
 */
public final class PointTypeItemBinding implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView action;

  public PointTypeItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView action) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PointTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attach false makes the inflater return the card itself. When attachToParent is true,
    // the card is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.point_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointTypeItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.pointTypeTitle;
      MaterialTextView title = ViewLookup.findById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pointTypeSubtitle;
      MaterialTextView subtitle = ViewLookup.findById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.pointTypeAction;
      MaterialTextView action = ViewLookup.findById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a MaterialCardView; any other root throws
      // ClassCastException here.
      return new PointTypeItemBinding((MaterialCardView) rootView, title, subtitle, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
