/*
 * Inflates or wraps the special product info layout, a LinearLayout holding two text views: one
 * for the point amount and one for the detail text. Both inflate overloads hand the new view to
 * bind. bind finds the two children in turn and builds no binding unless both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/special_product_info.xml.
 */
public final class SpecialProductInfoBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView pointAmount;

  @NonNull
  public final MaterialTextView tvDetail;

  public SpecialProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView pointAmount, @NonNull MaterialTextView tvDetail) {
    this.rootView = rootView;
    this.pointAmount = pointAmount;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if any, only shapes the root's layout params. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.special_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialProductInfoBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.special_product_point_amount;
      MaterialTextView pointAmount = ViewLookup.findById(rootView, id);
      if (pointAmount == null) {
        break missingId;
      }

      id = R.id.special_product_detail;
      MaterialTextView tvDetail = ViewLookup.findById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The fields read ids unlike their names: pointAmount comes from
      // special_product_point_amount and tvDetail from special_product_detail. If the first is
      // missing, the second is never looked up.
      return new SpecialProductInfoBinding((LinearLayout) rootView, pointAmount, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
