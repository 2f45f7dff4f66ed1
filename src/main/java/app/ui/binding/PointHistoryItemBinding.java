/*
 * Holds the views of one point history row: an icon plus title, date, points and amount text views
 * under a LinearLayout root. inflate parses point_history_item and forwards the root to bind. bind
 * finds each child by its pointHistory-prefixed ID in a fixed order, and it either builds the
 * holder or throws naming the first missing ID. The field names drop the prefix, so date, for
 * example, is read from pointHistoryDate.
 */
package app.ui.binding;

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
 * Binding for layout/point_history_item.xml.
 */
public final class PointHistoryItemBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView points;

  @NonNull
  public final MaterialTextView amount;

  public PointHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView title, @NonNull MaterialTextView date,
      @NonNull MaterialTextView points, @NonNull MaterialTextView amount) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.date = date;
    this.points = points;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attach is false, parent, if given, only supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.point_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistoryItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    // For example, with icon and title found but date missing, the message names pointHistoryDate,
    // and points and amount are never looked up.
    missingId: {
      id = R.id.pointHistoryIcon;
      AppCompatImageView icon = ViewLookup.findById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pointHistoryTitle;
      MaterialTextView title = ViewLookup.findById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pointHistoryDate;
      MaterialTextView date = ViewLookup.findById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pointHistoryPoints;
      MaterialTextView points = ViewLookup.findById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointHistoryAmount;
      MaterialTextView amount = ViewLookup.findById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast assumes the layout's top element is
      // a LinearLayout.
      return new PointHistoryItemBinding((LinearLayout) rootView, icon, title, date, points,
          amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
