/*
 * Binds a basket campaign or coupon card to its image, title, description, detail and remove
 * texts. Only the three-argument inflate exists, so callers pass a parent, or null with
 * attachToParent false. The result then goes through bind, which finds the five children by id in
 * order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/basket_campaign_item.xml, a campaign or coupon row of the basket.
 */
public final class CampaignItemBinding2 implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;
  @NonNull
  public final AppCompatImageView ivPromotion;
  @NonNull
  public final MaterialTextView tvPromotionTitle;
  @NonNull
  public final MaterialTextView tvPromotionDescription;
  @NonNull
  public final MaterialTextView tvPromotionDetail;
  @NonNull
  public final MaterialTextView tvRemove;

  /**
   * References are stored as given with no checks, so bind is the path that makes sure none is
   * null.
   */
  public CampaignItemBinding2(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivPromotion, @NonNull MaterialTextView tvPromotionTitle,
      @NonNull MaterialTextView tvPromotionDescription,
      @NonNull MaterialTextView tvPromotionDetail, @NonNull MaterialTextView tvRemove) {
    this.rootView = rootView;
    this.ivPromotion = ivPromotion;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionDetail = tvPromotionDetail;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives the card its layout params without attaching it. The explicit addView does the
    // attaching, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.basket_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemBinding2 bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // ivPromotion is checked first, so if it and tvRemove are both absent the exception names
      // ivPromotion.
      id = R.id.ivPromotion;
      AppCompatImageView ivPromotion = ViewLookup.findById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }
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
      id = R.id.tvRemove;
      MaterialTextView tvRemove = ViewLookup.findById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }
      // Reached only when all five were found. The root is cast to MaterialCardView, and any other
      // root type throws ClassCastException.
      return new CampaignItemBinding2((MaterialCardView) rootView, ivPromotion, tvPromotionTitle,
          tvPromotionDescription, tvPromotionDetail, tvRemove);
    }
    // Reached only through a break, with id left at the missing child's id; its resource name
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
