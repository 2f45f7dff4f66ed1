/*
 * Provides fields for the item_active_coupon layout, whose root is a MaterialCardView holding six
 * text views, a copy button and a thumbnail image. The inflate methods create the tree and pass
 * its root to bind, which may also wrap a tree inflated elsewhere. bind resolves the eight
 * children one after another and builds the binding only when every lookup succeeds. The first
 * missing child stops the search and is reported by its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/item_active_coupon.xml.
 */
public final class ItemActiveCouponBinding implements RootProvider {
  /**
   * rootView is a MaterialCardView rather than a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvCode;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialTextView tvSent;

  @NonNull
  public final MaterialTextView tvSendAgain;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  public ItemActiveCouponBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvCode,
      @NonNull MaterialButton btnCopy, @NonNull MaterialTextView tvSent,
      @NonNull MaterialTextView tvSendAgain, @NonNull AppCompatImageView ivThumbnail) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.btnCopy = btnCopy;
    this.tvSent = tvSent;
    this.tvSendAgain = tvSendAgain;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The card is inflated unattached even when a parent is given; a true attachToParent leads to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveCouponBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Four text fields are found under IDs that differ from their field names: tvTitle under
      // couponTitle, tvSubtitle under couponSubtitle, tvName under couponName and tvCode under
      // couponCode.
      id = R.id.couponTitle;
      MaterialTextView tvTitle = ViewLookup.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.couponSubtitle;
      MaterialTextView tvSubtitle = ViewLookup.findById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.couponName;
      MaterialTextView tvName = ViewLookup.findById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.couponCode;
      MaterialTextView tvCode = ViewLookup.findById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewLookup.findById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvSent;
      MaterialTextView tvSent = ViewLookup.findById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      MaterialTextView tvSendAgain = ViewLookup.findById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewLookup.findById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemActiveCouponBinding((MaterialCardView) rootView, tvTitle, tvSubtitle, tvName,
          tvCode, btnCopy, tvSent, tvSendAgain, ivThumbnail);
    }
    // Example: if tvSent and ivThumbnail are both missing, the break happens at tvSent, so id
    // holds R.id.tvSent and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
