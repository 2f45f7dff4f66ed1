/*
 * Binds the item_product layout, a MaterialCardView root, to typed fields for ten children: an
 * add-to-basket button, a discount container, two images, a tickets RecyclerView, a favourite
 * toggle and four price and name texts. Both inflate overloads produce the card and delegate to
 * bind. bind looks up each child by id in declaration order and stops at the first null, throwing
 * with that id's name. Only a fully resolved set of views produces a binding, so callers can use
 * every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazOutlineActiveButton;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/item_product.xml.
 */
public final class ItemProductBinding implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final IpragazOutlineActiveButton btnAddBasket;

  /**
   * flDiscount is declared as a ConstraintLayout despite its prefix, and the view under
   * R.id.flDiscount must be one.
   */
  @NonNull
  public final ConstraintLayout flDiscount;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * rvTickets only references the RecyclerView. Setting its adapter and layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView rvTickets;

  /**
   * btnFavorite is bound from R.id.toggleFavorite, so the field name and the id differ.
   */
  @NonNull
  public final AppCompatToggleButton btnFavorite;

  @NonNull
  public final MaterialTextView tvDrawPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvProductName;

  @NonNull
  public final MaterialTextView tvRecommendedPrice;

  /**
   * The parameters follow the same order as the lookups in bind. A new view needs a field, a
   * parameter and a lookup added in matching positions.
   */
  public ItemProductBinding(@NonNull MaterialCardView rootView,
      @NonNull IpragazOutlineActiveButton btnAddBasket, @NonNull ConstraintLayout flDiscount,
      @NonNull AppCompatImageView ivProduct, @NonNull AppCompatImageView ivStatus,
      @NonNull RecyclerView rvTickets, @NonNull AppCompatToggleButton btnFavorite,
      @NonNull MaterialTextView tvDrawPrice, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvProductName, @NonNull MaterialTextView tvRecommendedPrice) {
    this.rootView = rootView;
    this.btnAddBasket = btnAddBasket;
    this.flDiscount = flDiscount;
    this.ivProduct = ivProduct;
    this.ivStatus = ivStatus;
    this.rvTickets = rvTickets;
    this.btnFavorite = btnFavorite;
    this.tvDrawPrice = tvDrawPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvRecommendedPrice = tvRecommendedPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only to build layout params for the card. Attaching waits for
    // addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The ten lookups run in this order. If several views are missing, only the earliest in this
      // sequence is reported.
      id = R.id.btnAddBasket;
      IpragazOutlineActiveButton btnAddBasket = ViewLookup.findById(rootView, id);
      if (btnAddBasket == null) {
        break missingId;
      }

      id = R.id.flDiscount;
      ConstraintLayout flDiscount = ViewLookup.findById(rootView, id);
      if (flDiscount == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewLookup.findById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewLookup.findById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewLookup.findById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      // The id is toggleFavorite while the local and field are btnFavorite, so searching the
      // layout for btnFavorite will not find this view.
      id = R.id.toggleFavorite;
      AppCompatToggleButton btnFavorite = ViewLookup.findById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.tvDrawPrice;
      MaterialTextView tvDrawPrice = ViewLookup.findById(rootView, id);
      if (tvDrawPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewLookup.findById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      MaterialTextView tvProductName = ViewLookup.findById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRecommendedPrice;
      MaterialTextView tvRecommendedPrice = ViewLookup.findById(rootView, id);
      if (tvRecommendedPrice == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Otherwise the cast throws after all ten lookups have
      // succeeded.
      return new ItemProductBinding((MaterialCardView) rootView, btnAddBasket, flDiscount,
          ivProduct, ivStatus, rvTickets, btnFavorite, tvDrawPrice, tvPrice, tvProductName,
          tvRecommendedPrice);
    }
    // For example, if tvPrice is missing, id was last set to R.id.tvPrice, so the message names it
    // and tvProductName and tvRecommendedPrice are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
