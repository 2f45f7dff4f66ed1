/*
 * Collects typed references to the forty-five child views of the fragment_delivery layout together
 * with its LinearLayout root. These cover address, dealer and delivery-point entries, date and
 * time fields, payment, campaign, coupon and agreement lists, a note field, price totals and two
 * closing buttons. The constructor is private, so an instance comes only from bind, either
 * directly or through inflate. bind resolves each id under the given root in a fixed order and
 * stops at the first id that yields null, naming it in the exception. Only when all forty-five are
 * found does it build the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.basket.BasketComponent;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;
import com.talvario.ipragaz.ui.components.special_product.SpecialProductInfoComponent;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_delivery.xml.
 */
public final class FragmentDeliveryBinding implements RootProvider {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout before storing it
   * here, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;
  /**
   * The only ToggleButton in this binding, so checked-state calls are available on it without a
   * cast.
   */
  @NonNull
  public final ToggleButton addressInput;
  @NonNull
  public final LinearLayout viewWindow;
  @NonNull
  public final MaterialTextView addressText;
  /**
   * Despite its name this field is typed MaterialTextView, as are secondaryEditText,
   * edtDeliveryAddress, stationInput, dateInput, timeInput and the other date fields. Through this
   * binding they expose the TextView API, not an EditText one.
   */
  @NonNull
  public final MaterialTextView primaryEditText;
  @NonNull
  public final MaterialTextView secondaryEditText;
  @NonNull
  public final MaterialTextView addressAdd;
  @NonNull
  public final LinearLayout addButtonLayout;
  @NonNull
  public final MaterialTextView edtDeliveryAddress;
  @NonNull
  public final MaterialTextView tvAddAddress;
  /**
   * One of three LinearLayout children, with viewWindow and addButtonLayout, so ViewGroup methods
   * such as adding or removing children are available on them.
   */
  @NonNull
  public final LinearLayout dealer;
  @NonNull
  public final MaterialTextView stationInput;
  @NonNull
  public final MaterialButton btnDeals;
  @NonNull
  public final MaterialTextView stationNameText;
  @NonNull
  public final MaterialTextView storeInput;
  @NonNull
  public final MaterialTextView dealerInput;
  @NonNull
  public final MaterialTextView deliveryPoint;
  /**
   * One of the two IpragazEditText fields, the other being promoCodeEnter; the free-text note uses
   * TextInputEditText instead.
   */
  @NonNull
  public final IpragazEditText edtDateDeliveryPoint;
  /**
   * Same id and component type as llComeGetIt in FragmentBasketBinding. Each binding passes its
   * own root to the lookup.
   */
  @NonNull
  public final SpecialProductInfoComponent llComeGetIt;
  /**
   * One of three MaterialButton fields, with btnDeals and lytButton. confirmButton, though named a
   * button, is a BasketComponent.
   */
  @NonNull
  public final MaterialButton librettoLoad;
  @NonNull
  public final MaterialTextView edtDeliveryDate;
  /**
   * Named as a layout yet typed MaterialTextView, so container methods are not available through
   * it.
   */
  @NonNull
  public final MaterialTextView deliveryDateLayout;
  @NonNull
  public final MaterialTextView deliveryDateDisplay;
  @NonNull
  public final MaterialTextView deliveryDateInput;
  @NonNull
  public final MaterialTextView dateInput;
  @NonNull
  public final MaterialTextView timeInput;
  /**
   * One of four RecyclerView fields, with rvCampaigns, rvCoupons and agreementList. bind only
   * finds these views and sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView paymentList;
  @NonNull
  public final IpragazEditText promoCodeEnter;
  @NonNull
  public final MaterialTextView promoCodeApply;
  @NonNull
  public final MaterialTextView tvCampaign;
  @NonNull
  public final RecyclerView rvCampaigns;
  /**
   * Held as a plain View, so bind accepts any view class under R.id.view8 and callers get only the
   * View API.
   */
  @NonNull
  public final View view8;
  @NonNull
  public final MaterialTextView tvCoupon;
  @NonNull
  public final RecyclerView rvCoupons;
  @NonNull
  public final MaterialCardView mcAgreement;
  @NonNull
  public final RecyclerView agreementList;
  @NonNull
  public final MaterialTextView agreementBanner;
  /**
   * The only TextInputEditText in the binding, so it exposes the EditText API directly.
   */
  @NonNull
  public final TextInputEditText noteInput;
  /**
   * tvItemPrice through tvTotalPrice are six MaterialTextView fields looked up back to back in
   * this order. Because they share a type, swapping two of them in the constructor call would
   * still compile.
   */
  @NonNull
  public final MaterialTextView tvItemPrice;
  @NonNull
  public final MaterialTextView tvCampaignDiscount;
  @NonNull
  public final MaterialTextView tvCampaignPrice;
  @NonNull
  public final MaterialTextView tvTotalDeliveryFeeText;
  @NonNull
  public final MaterialTextView tvTotalDeliveryFee;
  @NonNull
  public final MaterialTextView tvTotalPrice;
  @NonNull
  public final MaterialButton lytButton;
  /**
   * Typed BasketComponent, the component FragmentBasketBinding exposes as basketView; here it is
   * named confirmButton and is the last lookup in bind.
   */
  @NonNull
  public final BasketComponent confirmButton;

  /**
   * Private, unlike the public constructors of the other bindings here. bind's null checks are
   * therefore the only way an instance is made, and every field is non-null.
   */
  private FragmentDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton addressInput,
      @NonNull LinearLayout viewWindow,
      @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView primaryEditText,
      @NonNull MaterialTextView secondaryEditText,
      @NonNull MaterialTextView addressAdd,
      @NonNull LinearLayout addButtonLayout,
      @NonNull MaterialTextView edtDeliveryAddress,
      @NonNull MaterialTextView tvAddAddress,
      @NonNull LinearLayout dealer,
      @NonNull MaterialTextView stationInput,
      @NonNull MaterialButton btnDeals,
      @NonNull MaterialTextView stationNameText,
      @NonNull MaterialTextView storeInput,
      @NonNull MaterialTextView dealerInput,
      @NonNull MaterialTextView deliveryPoint,
      @NonNull IpragazEditText edtDateDeliveryPoint,
      @NonNull SpecialProductInfoComponent llComeGetIt,
      @NonNull MaterialButton librettoLoad,
      @NonNull MaterialTextView edtDeliveryDate,
      @NonNull MaterialTextView deliveryDateLayout,
      @NonNull MaterialTextView deliveryDateDisplay,
      @NonNull MaterialTextView deliveryDateInput,
      @NonNull MaterialTextView dateInput,
      @NonNull MaterialTextView timeInput,
      @NonNull RecyclerView paymentList,
      @NonNull IpragazEditText promoCodeEnter,
      @NonNull MaterialTextView promoCodeApply,
      @NonNull MaterialTextView tvCampaign,
      @NonNull RecyclerView rvCampaigns,
      @NonNull View view8,
      @NonNull MaterialTextView tvCoupon,
      @NonNull RecyclerView rvCoupons,
      @NonNull MaterialCardView mcAgreement,
      @NonNull RecyclerView agreementList,
      @NonNull MaterialTextView agreementBanner,
      @NonNull TextInputEditText noteInput,
      @NonNull MaterialTextView tvItemPrice,
      @NonNull MaterialTextView tvCampaignDiscount,
      @NonNull MaterialTextView tvCampaignPrice,
      @NonNull MaterialTextView tvTotalDeliveryFeeText,
      @NonNull MaterialTextView tvTotalDeliveryFee,
      @NonNull MaterialTextView tvTotalPrice,
      @NonNull MaterialButton lytButton,
      @NonNull BasketComponent confirmButton) {
    // Assignments follow parameter order. Because most parameters are MaterialTextView, a
    // mismatched pair here or at the call in bind compiles but wires the wrong view to a field.
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.viewWindow = viewWindow;
    this.addressText = addressText;
    this.primaryEditText = primaryEditText;
    this.secondaryEditText = secondaryEditText;
    this.addressAdd = addressAdd;
    this.addButtonLayout = addButtonLayout;
    this.edtDeliveryAddress = edtDeliveryAddress;
    this.tvAddAddress = tvAddAddress;
    this.dealer = dealer;
    this.stationInput = stationInput;
    this.btnDeals = btnDeals;
    this.stationNameText = stationNameText;
    this.storeInput = storeInput;
    this.dealerInput = dealerInput;
    this.deliveryPoint = deliveryPoint;
    this.edtDateDeliveryPoint = edtDateDeliveryPoint;
    this.llComeGetIt = llComeGetIt;
    this.librettoLoad = librettoLoad;
    this.edtDeliveryDate = edtDeliveryDate;
    this.deliveryDateLayout = deliveryDateLayout;
    this.deliveryDateDisplay = deliveryDateDisplay;
    this.deliveryDateInput = deliveryDateInput;
    this.dateInput = dateInput;
    this.timeInput = timeInput;
    this.paymentList = paymentList;
    this.promoCodeEnter = promoCodeEnter;
    this.promoCodeApply = promoCodeApply;
    this.tvCampaign = tvCampaign;
    this.rvCampaigns = rvCampaigns;
    this.view8 = view8;
    this.tvCoupon = tvCoupon;
    this.rvCoupons = rvCoupons;
    this.mcAgreement = mcAgreement;
    this.agreementList = agreementList;
    this.agreementBanner = agreementBanner;
    this.noteInput = noteInput;
    this.tvItemPrice = tvItemPrice;
    this.tvCampaignDiscount = tvCampaignDiscount;
    this.tvCampaignPrice = tvCampaignPrice;
    this.tvTotalDeliveryFeeText = tvTotalDeliveryFeeText;
    this.tvTotalDeliveryFee = tvTotalDeliveryFee;
    this.tvTotalPrice = tvTotalPrice;
    this.lytButton = lytButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Returns the stored LinearLayout, so callers of this binding need no cast; the value never
   * changes after construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this class has no one-argument inflate, so callers always pass
   * a parent and an attach flag. A true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false, so the returned view is this
    // layout's root. Attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all forty-five children before creating anything, so a partial binding is never
   * returned: it either holds every view or the call throws.
   */
  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // For example, if the first three lookups succeed and R.id.primaryEditText yields null, id
    // still holds R.id.primaryEditText at the break. The remaining forty-one lookups are then
    // skipped.
    missingId: {
      id = R.id.addressInput;
      // Lookups run in the same order as the constructor parameters, which keeps the call at the
      // end of the block easy to check against the parameter list.
      ToggleButton addressInput = ViewLookup.findById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }
      id = R.id.viewWindow;
      LinearLayout viewWindow = ViewLookup.findById(rootView, id);
      if (viewWindow == null) {
        break missingId;
      }
      id = R.id.addressText;
      MaterialTextView addressText = ViewLookup.findById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.primaryEditText;
      MaterialTextView primaryEditText = ViewLookup.findById(rootView, id);
      if (primaryEditText == null) {
        break missingId;
      }
      id = R.id.secondaryEditText;
      MaterialTextView secondaryEditText = ViewLookup.findById(rootView, id);
      if (secondaryEditText == null) {
        break missingId;
      }
      id = R.id.addressAdd;
      MaterialTextView addressAdd = ViewLookup.findById(rootView, id);
      if (addressAdd == null) {
        break missingId;
      }
      id = R.id.addButtonLayout;
      LinearLayout addButtonLayout = ViewLookup.findById(rootView, id);
      if (addButtonLayout == null) {
        break missingId;
      }
      id = R.id.edtDeliveryAddress;
      MaterialTextView edtDeliveryAddress = ViewLookup.findById(rootView, id);
      if (edtDeliveryAddress == null) {
        break missingId;
      }
      id = R.id.tvAddAddress;
      MaterialTextView tvAddAddress = ViewLookup.findById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }
      id = R.id.dealer;
      LinearLayout dealer = ViewLookup.findById(rootView, id);
      if (dealer == null) {
        break missingId;
      }
      id = R.id.stationInput;
      MaterialTextView stationInput = ViewLookup.findById(rootView, id);
      if (stationInput == null) {
        break missingId;
      }
      id = R.id.btnDeals;
      MaterialButton btnDeals = ViewLookup.findById(rootView, id);
      if (btnDeals == null) {
        break missingId;
      }
      id = R.id.stationNameText;
      MaterialTextView stationNameText = ViewLookup.findById(rootView, id);
      if (stationNameText == null) {
        break missingId;
      }
      id = R.id.storeInput;
      MaterialTextView storeInput = ViewLookup.findById(rootView, id);
      if (storeInput == null) {
        break missingId;
      }
      id = R.id.dealerInput;
      MaterialTextView dealerInput = ViewLookup.findById(rootView, id);
      if (dealerInput == null) {
        break missingId;
      }
      id = R.id.deliveryPoint;
      MaterialTextView deliveryPoint = ViewLookup.findById(rootView, id);
      if (deliveryPoint == null) {
        break missingId;
      }
      id = R.id.edtDateDeliveryPoint;
      IpragazEditText edtDateDeliveryPoint = ViewLookup.findById(rootView, id);
      if (edtDateDeliveryPoint == null) {
        break missingId;
      }
      id = R.id.llComeGetIt;
      SpecialProductInfoComponent llComeGetIt = ViewLookup.findById(rootView, id);
      if (llComeGetIt == null) {
        break missingId;
      }
      id = R.id.librettoLoad;
      MaterialButton librettoLoad = ViewLookup.findById(rootView, id);
      if (librettoLoad == null) {
        break missingId;
      }
      id = R.id.edtDeliveryDate;
      MaterialTextView edtDeliveryDate = ViewLookup.findById(rootView, id);
      if (edtDeliveryDate == null) {
        break missingId;
      }
      id = R.id.deliveryDateLayout;
      MaterialTextView deliveryDateLayout = ViewLookup.findById(rootView, id);
      if (deliveryDateLayout == null) {
        break missingId;
      }
      id = R.id.deliveryDateDisplay;
      MaterialTextView deliveryDateDisplay = ViewLookup.findById(rootView, id);
      if (deliveryDateDisplay == null) {
        break missingId;
      }
      id = R.id.deliveryDateInput;
      MaterialTextView deliveryDateInput = ViewLookup.findById(rootView, id);
      if (deliveryDateInput == null) {
        break missingId;
      }
      id = R.id.dateInput;
      MaterialTextView dateInput = ViewLookup.findById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }
      id = R.id.timeInput;
      MaterialTextView timeInput = ViewLookup.findById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }
      id = R.id.paymentList;
      RecyclerView paymentList = ViewLookup.findById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }
      id = R.id.promoCodeEnter;
      IpragazEditText promoCodeEnter = ViewLookup.findById(rootView, id);
      if (promoCodeEnter == null) {
        break missingId;
      }
      id = R.id.promoCodeApply;
      MaterialTextView promoCodeApply = ViewLookup.findById(rootView, id);
      if (promoCodeApply == null) {
        break missingId;
      }
      id = R.id.tvCampaign;
      MaterialTextView tvCampaign = ViewLookup.findById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }
      id = R.id.rvCampaigns;
      RecyclerView rvCampaigns = ViewLookup.findById(rootView, id);
      if (rvCampaigns == null) {
        break missingId;
      }
      id = R.id.view8;
      // Because the variable is a plain View, any non-null result passes; only absence triggers
      // the break.
      View view8 = ViewLookup.findById(rootView, id);
      if (view8 == null) {
        break missingId;
      }
      id = R.id.tvCoupon;
      MaterialTextView tvCoupon = ViewLookup.findById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }
      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewLookup.findById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }
      // The only MaterialCardView lookup in this binding; the basket layout has two, under
      // different ids.
      id = R.id.mcAgreement;
      MaterialCardView mcAgreement = ViewLookup.findById(rootView, id);
      if (mcAgreement == null) {
        break missingId;
      }
      id = R.id.agreementList;
      RecyclerView agreementList = ViewLookup.findById(rootView, id);
      if (agreementList == null) {
        break missingId;
      }
      id = R.id.agreementBanner;
      MaterialTextView agreementBanner = ViewLookup.findById(rootView, id);
      if (agreementBanner == null) {
        break missingId;
      }
      id = R.id.noteInput;
      TextInputEditText noteInput = ViewLookup.findById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }
      id = R.id.tvItemPrice;
      MaterialTextView tvItemPrice = ViewLookup.findById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }
      id = R.id.tvCampaignDiscount;
      MaterialTextView tvCampaignDiscount = ViewLookup.findById(rootView, id);
      if (tvCampaignDiscount == null) {
        break missingId;
      }
      id = R.id.tvCampaignPrice;
      MaterialTextView tvCampaignPrice = ViewLookup.findById(rootView, id);
      if (tvCampaignPrice == null) {
        break missingId;
      }
      id = R.id.tvTotalDeliveryFeeText;
      MaterialTextView tvTotalDeliveryFeeText = ViewLookup.findById(rootView, id);
      if (tvTotalDeliveryFeeText == null) {
        break missingId;
      }
      id = R.id.tvTotalDeliveryFee;
      MaterialTextView tvTotalDeliveryFee = ViewLookup.findById(rootView, id);
      if (tvTotalDeliveryFee == null) {
        break missingId;
      }
      id = R.id.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewLookup.findById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }
      id = R.id.lytButton;
      MaterialButton lytButton = ViewLookup.findById(rootView, id);
      if (lytButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      BasketComponent confirmButton = ViewLookup.findById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only after all forty-five checks pass. The argument list must stay in parameter
      // order, and the LinearLayout cast throws ClassCastException if the layout root is some
      // other type.
      return new FragmentDeliveryBinding((LinearLayout) rootView, addressInput, viewWindow, addressText, primaryEditText, secondaryEditText, addressAdd, addButtonLayout, edtDeliveryAddress, tvAddAddress, dealer, stationInput, btnDeals, stationNameText, storeInput, dealerInput, deliveryPoint, edtDateDeliveryPoint, llComeGetIt, librettoLoad, edtDeliveryDate, deliveryDateLayout, deliveryDateDisplay, deliveryDateInput, dateInput, timeInput, paymentList, promoCodeEnter, promoCodeApply, tvCampaign, rvCampaigns, view8, tvCoupon, rvCoupons, mcAgreement, agreementList, agreementBanner, noteInput, tvItemPrice, tvCampaignDiscount, tvCampaignPrice, tvTotalDeliveryFeeText, tvTotalDeliveryFee, tvTotalPrice, lytButton, confirmButton);
    }
    // Converts the id left over from the failed step into its resource name. For example, it gives
    // the package, type and entry of R.id.confirmButton when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a layout mismatch, not a null argument. Restoring one
    // missing id can expose the next one further down the chain on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
