/*
 * Wraps the point_detail layout: a LinearLayout root holding a total text view, a RecyclerView of
 * points and a use-point button. Both inflate overloads parse the layout and hand the root to
 * bind. bind is the one place that checks the children exist, so every holder it returns has all
 * four fields non-null. The fields are final and set once, which ties each holder to the single
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/point_detail.xml.
 */
public final class PointDetailBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTotal;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final IpragazFillActiveButton btnUsePoint;

  /**
   * Stores the views without any check. Only bind guarantees they are non-null, so a direct caller
   * must supply real views.
   */
  public PointDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvTotal,
      @NonNull RecyclerView rvPoints, @NonNull IpragazFillActiveButton btnUsePoint) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.rvPoints = rvPoints;
    this.btnUsePoint = btnUsePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the new root. Attach
    // therefore stays false here, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointDetailBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.tvTotal;
      MaterialTextView tvTotal = ViewLookup.findById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.rvPoints;
      RecyclerView rvPoints = ViewLookup.findById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.btnUsePoint;
      IpragazFillActiveButton btnUsePoint = ViewLookup.findById(rootView, id);
      if (btnUsePoint == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PointDetailBinding((LinearLayout) rootView, tvTotal, rvPoints, btnUsePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
