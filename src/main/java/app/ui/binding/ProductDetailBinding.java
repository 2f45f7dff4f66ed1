/*
 * Wraps the product_detail layout, a LinearLayout root with several parts: thumbnail, ticket,
 * technical-product and product lists; name, description and message text views; a favorite
 * toggle; a SpecialProductInfoComponent; three ConstraintLayout sections; and a BasketComponent.
 * Callers either inflate the layout, which forwards the new root to bind, or call bind on a view
 * they already hold. bind checks sixteen IDs in declaration order and throws naming the first it
 * could not find; otherwise it returns a holder with all seventeen fields set. The holder keeps no
 * state beyond these final references and does no work on the views itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.basket.BasketComponent;
import com.talvario.ipragaz.ui.components.special_product.SpecialProductInfoComponent;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/product_detail.xml.
 */
public final class ProductDetailBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvThumbnails;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvProductName;

  @NonNull
  public final AppCompatToggleButton toggleFavorite;

  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final MaterialTextView tvProductDescription;

  @NonNull
  public final MaterialTextView tvEpdk;

  @NonNull
  public final MaterialTextView tvCostMessage;

  @NonNull
  public final SpecialProductInfoComponent llComeGetIt;

  @NonNull
  public final ConstraintLayout clTechnical;

  @NonNull
  public final RecyclerView rvTechnicalProducts;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final MaterialTextView tvWarning;

  @NonNull
  public final ConstraintLayout clProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final BasketComponent tvBasket;

  /**
   * Four RecyclerView and three ConstraintLayout parameters sit among the seventeen. Misordering
   * two of the same type compiles and binds the wrong view, and bind relies on passing them in
   * field order.
   */
  public ProductDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvThumbnails,
      @NonNull AppCompatImageView ivIcon, @NonNull MaterialTextView tvProductName,
      @NonNull AppCompatToggleButton toggleFavorite, @NonNull RecyclerView rvTicket,
      @NonNull MaterialTextView tvProductDescription, @NonNull MaterialTextView tvEpdk,
      @NonNull MaterialTextView tvCostMessage, @NonNull SpecialProductInfoComponent llComeGetIt,
      @NonNull ConstraintLayout clTechnical, @NonNull RecyclerView rvTechnicalProducts,
      @NonNull ConstraintLayout clWarning, @NonNull MaterialTextView tvWarning,
      @NonNull ConstraintLayout clProducts, @NonNull RecyclerView rvProducts,
      @NonNull BasketComponent tvBasket) {
    this.rootView = rootView;
    this.rvThumbnails = rvThumbnails;
    this.ivIcon = ivIcon;
    this.tvProductName = tvProductName;
    this.toggleFavorite = toggleFavorite;
    this.rvTicket = rvTicket;
    this.tvProductDescription = tvProductDescription;
    this.tvEpdk = tvEpdk;
    this.tvCostMessage = tvCostMessage;
    this.llComeGetIt = llComeGetIt;
    this.clTechnical = clTechnical;
    this.rvTechnicalProducts = rvTechnicalProducts;
    this.clWarning = clWarning;
    this.tvWarning = tvWarning;
    this.clProducts = clProducts;
    this.rvProducts = rvProducts;
    this.tvBasket = tvBasket;
  }

  /**
   * Returns the same root passed to the constructor, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached, so the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the LinearLayout root; with attach true it would
    // return parent, and the cast in bind would no longer hold. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // Example: if rvThumbnails through tvCostMessage are present but llComeGetIt is missing, id
    // equals R.id.llComeGetIt at the break, and the seven later lookups are skipped.
    missingId: {
      id = R.id.rvThumbnails;
      RecyclerView rvThumbnails = ViewLookup.findById(rootView, id);
      if (rvThumbnails == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewLookup.findById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      MaterialTextView tvProductName = ViewLookup.findById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.toggleFavorite;
      AppCompatToggleButton toggleFavorite = ViewLookup.findById(rootView, id);
      if (toggleFavorite == null) {
        break missingId;
      }

      id = R.id.rvTicket;
      RecyclerView rvTicket = ViewLookup.findById(rootView, id);
      if (rvTicket == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      MaterialTextView tvProductDescription = ViewLookup.findById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvEpdk;
      MaterialTextView tvEpdk = ViewLookup.findById(rootView, id);
      if (tvEpdk == null) {
        break missingId;
      }

      id = R.id.tvCostMessage;
      MaterialTextView tvCostMessage = ViewLookup.findById(rootView, id);
      if (tvCostMessage == null) {
        break missingId;
      }

      id = R.id.llComeGetIt;
      SpecialProductInfoComponent llComeGetIt = ViewLookup.findById(rootView, id);
      if (llComeGetIt == null) {
        break missingId;
      }

      id = R.id.clTechnical;
      ConstraintLayout clTechnical = ViewLookup.findById(rootView, id);
      if (clTechnical == null) {
        break missingId;
      }

      id = R.id.rvTechnicalProducts;
      RecyclerView rvTechnicalProducts = ViewLookup.findById(rootView, id);
      if (rvTechnicalProducts == null) {
        break missingId;
      }

      id = R.id.clWarning;
      ConstraintLayout clWarning = ViewLookup.findById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      MaterialTextView tvWarning = ViewLookup.findById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.clProducts;
      ConstraintLayout clProducts = ViewLookup.findById(rootView, id);
      if (clProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewLookup.findById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvBasket;
      BasketComponent tvBasket = ViewLookup.findById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field is non-null. The root cast still
      // throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ProductDetailBinding((LinearLayout) rootView, rvThumbnails, ivIcon, tvProductName,
          toggleFavorite, rvTicket, tvProductDescription, tvEpdk, tvCostMessage, llComeGetIt,
          clTechnical, rvTechnicalProducts, clWarning, tvWarning, clProducts, rvProducts, tvBasket);
    }
    // id still holds the failed lookup's value because each step assigns it before searching.
    // getResourceName then yields the package-qualified entry, for example the one for tvWarning,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
