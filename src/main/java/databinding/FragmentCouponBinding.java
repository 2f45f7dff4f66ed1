/*
 * Binds the coupon screen layout fragment_coupon. It holds a coupon entry field and its button,
 * plus a coupon list container with its RecyclerView and an empty-state container. inflate builds
 * the tree and delegates to bind, which checks each of the five children in turn. The binding is
 * created only when every one is found.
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

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_coupon.xml.
 */
public final class FragmentCouponBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazEditText etCoupon;

  @NonNull
  public final IpragazFillActiveButton btnUseCoupon;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * Stores the views as passed. bind is the path that guarantees none of them is null.
   */
  public FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull IpragazEditText etCoupon,
      @NonNull IpragazFillActiveButton btnUseCoupon, @NonNull ConstraintLayout clCoupons,
      @NonNull RecyclerView rvCoupons, @NonNull ConstraintLayout clEmpty) {
    this.rootView = rootView;
    this.etCoupon = etCoupon;
    this.btnUseCoupon = btnUseCoupon;
    this.clCoupons = clCoupons;
    this.rvCoupons = rvCoupons;
    this.clEmpty = clEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given so the root's layout parameters come from it, but attaching is deferred
    // to addView so that the returned view is the root itself. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // If etCoupon and btnUseCoupon are found but clCoupons is not, the break leaves id equal to
    // R.id.clCoupons and the exception names that entry. rvCoupons and clEmpty are then not looked
    // up at all.
    missingId: {
      id = R.id.etCoupon;
      IpragazEditText etCoupon = ViewLookup.findById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.btnUseCoupon;
      IpragazFillActiveButton btnUseCoupon = ViewLookup.findById(rootView, id);
      if (btnUseCoupon == null) {
        break missingId;
      }

      id = R.id.clCoupons;
      ConstraintLayout clCoupons = ViewLookup.findById(rootView, id);
      if (clCoupons == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewLookup.findById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewLookup.findById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new FragmentCouponBinding((LinearLayout) rootView, etCoupon, btnUseCoupon, clCoupons,
          rvCoupons, clEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
