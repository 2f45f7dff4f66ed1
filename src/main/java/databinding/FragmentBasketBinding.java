/*
 * Gives the basket screen typed access to the seventeen views of fragment_basket: the toolbar, the
 * empty-state block, the product, warning, campaign and coupon lists, and the bottom bar. inflate
 * creates the tree and passes it to bind. bind resolves each of the sixteen children in
 * declaration order through ViewLookup.findById and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException that names the first id not found. The
 * fields are final and set once in the constructor, so a binding always refers to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.basket.BasketComponent;
import com.talvario.ipragaz.ui.components.special_product.SpecialProductInfoComponent;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_basket.xml.
 */
public final class FragmentBasketBinding implements RootProvider {
  /**
   * Root of the tree handed to bind; getRoot returns this same object, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.toolbar_custom, not from an id named toolbar. Renaming that id in the layout
   * means changing the lookup in bind, not this field.
   */
  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MaterialButton btnGotoProducts;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvWarnings;

  @NonNull
  public final SpecialProductInfoComponent llComeGetIt;

  @NonNull
  public final MaterialCardView mcvCampaign;

  @NonNull
  public final RecyclerView rvCampaigns;

  @NonNull
  public final MaterialCardView mcvCoupon;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final MaterialButton btnAddCoupon;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BasketComponent basketView;

  @NonNull
  public final MaterialButton btnContunie;

  public FragmentBasketBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull LinearLayout llEmpty, @NonNull MaterialButton btnGotoProducts,
      @NonNull LinearLayout llProducts, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvWarnings, @NonNull SpecialProductInfoComponent llComeGetIt,
      @NonNull MaterialCardView mcvCampaign, @NonNull RecyclerView rvCampaigns,
      @NonNull MaterialCardView mcvCoupon, @NonNull RecyclerView rvCoupons,
      @NonNull MaterialButton btnAddCoupon, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout llBottom, @NonNull BasketComponent basketView,
      @NonNull MaterialButton btnContunie) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llEmpty = llEmpty;
    this.btnGotoProducts = btnGotoProducts;
    this.llProducts = llProducts;
    this.rvProducts = rvProducts;
    this.rvWarnings = rvWarnings;
    this.llComeGetIt = llComeGetIt;
    this.mcvCampaign = mcvCampaign;
    this.rvCampaigns = rvCampaigns;
    this.mcvCoupon = mcvCoupon;
    this.rvCoupons = rvCoupons;
    this.btnAddCoupon = btnAddCoupon;
    this.cl = cl;
    this.llBottom = llBottom;
    this.basketView = basketView;
    this.btnContunie = btnContunie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: with no parent, the root gets no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from parent. The call then returns the layout's root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Each break leaves the block with id set to the lookup that just failed. For example, if
    // toolbar and llEmpty resolve but btnGotoProducts does not, id is R.id.btnGotoProducts when
    // control reaches the throw. Only one missing view is reported per call, so a layout with two
    // missing ids shows the second only after the first is restored.
    missingId: {
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewLookup.findById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.btnGotoProducts;
      MaterialButton btnGotoProducts = ViewLookup.findById(rootView, id);
      if (btnGotoProducts == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = ViewLookup.findById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewLookup.findById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvWarnings;
      RecyclerView rvWarnings = ViewLookup.findById(rootView, id);
      if (rvWarnings == null) {
        break missingId;
      }

      id = R.id.llComeGetIt;
      SpecialProductInfoComponent llComeGetIt = ViewLookup.findById(rootView, id);
      if (llComeGetIt == null) {
        break missingId;
      }

      id = R.id.mcvCampaign;
      MaterialCardView mcvCampaign = ViewLookup.findById(rootView, id);
      if (mcvCampaign == null) {
        break missingId;
      }

      id = R.id.rvCampaigns;
      RecyclerView rvCampaigns = ViewLookup.findById(rootView, id);
      if (rvCampaigns == null) {
        break missingId;
      }

      id = R.id.mcvCoupon;
      MaterialCardView mcvCoupon = ViewLookup.findById(rootView, id);
      if (mcvCoupon == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewLookup.findById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.btnAddCoupon;
      MaterialButton btnAddCoupon = ViewLookup.findById(rootView, id);
      if (btnAddCoupon == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewLookup.findById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewLookup.findById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.basketView;
      BasketComponent basketView = ViewLookup.findById(rootView, id);
      if (basketView == null) {
        break missingId;
      }

      id = R.id.btnContunie;
      MaterialButton btnContunie = ViewLookup.findById(rootView, id);
      if (btnContunie == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast assumes the root of
      // fragment_basket is a LinearLayout and otherwise throws ClassCastException.
      return new FragmentBasketBinding((LinearLayout) rootView, toolbar, llEmpty, btnGotoProducts,
          llProducts, rvProducts, rvWarnings, llComeGetIt, mcvCampaign, rvCampaigns, mcvCoupon,
          rvCoupons, btnAddCoupon, cl, llBottom, basketView, btnContunie);
    }
    // getResourceName turns the failed id into its package:type/entry form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
