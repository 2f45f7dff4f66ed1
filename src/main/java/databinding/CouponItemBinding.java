/*
 * Binds a coupon card: a MaterialCardView root with title, description and detail texts, plus two
 * text views, tvAdd and tvRemove. inflate builds R.layout.coupon_item and routes through bind,
 * which checks the five children in order. The resulting fields are final, so the binding always
 * points at the same card's views.
 */
package databinding;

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
 * Binding for layout/coupon_item.xml.
 */
public final class CouponItemBinding implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvPromotionTitle;

  @NonNull
  public final MaterialTextView tvPromotionDescription;

  @NonNull
  public final MaterialTextView tvPromotionDetail;

  /**
   * The binding holds both tvAdd and tvRemove but sets no visibility or click handling on either,
   * so which one shows is up to the caller.
   */
  @NonNull
  public final MaterialTextView tvAdd;

  @NonNull
  public final MaterialTextView tvRemove;

  public CouponItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvPromotionTitle, @NonNull MaterialTextView tvPromotionDescription,
      @NonNull MaterialTextView tvPromotionDetail, @NonNull MaterialTextView tvAdd,
      @NonNull MaterialTextView tvRemove) {
    this.rootView = rootView;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionDetail = tvPromotionDetail;
    this.tvAdd = tvAdd;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A fresh tree is inflated on every call, so each call yields a separate card and a separate
    // binding.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // In this layout the field names equal the ID names, so each ID matches the field it fills.
      // The order decides what is reported: a card missing both tvPromotionDetail and tvRemove
      // reports tvPromotionDetail.
      id = R.id.tvPromotionTitle;
      MaterialTextView tvPromotionTitle = ViewLookup.findById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotionDescription;
      MaterialTextView tvPromotionDescription = ViewLookup.findById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      id = R.id.tvPromotionDetail;
      MaterialTextView tvPromotionDetail = ViewLookup.findById(rootView, id);
      if (tvPromotionDetail == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      MaterialTextView tvAdd = ViewLookup.findById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      MaterialTextView tvRemove = ViewLookup.findById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast needs the root to be a MaterialCardView. A layout changed to another root type
      // still compiles but throws ClassCastException on the first bind.
      return new CouponItemBinding((MaterialCardView) rootView, tvPromotionTitle,
          tvPromotionDescription, tvPromotionDetail, tvAdd, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
