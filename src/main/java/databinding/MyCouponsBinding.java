/*
 * Resolves the my_coupons layout, whose root is a NestedScrollView holding a title, a list of
 * active coupons, a passive label and a list of passive coupons. inflate creates the tree and
 * passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the
 * four children in order and returns a binding only when all of them exist. The two RecyclerView
 * lists are only located here, with no adapter or layout manager set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/my_coupons.xml.
 */
public final class MyCouponsBinding implements RootProvider {
  /**
   * The root type is NestedScrollView, and getRoot returns it with that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final RecyclerView rvActiveCoupons;

  @NonNull
  public final MaterialTextView tvPassive;

  @NonNull
  public final RecyclerView rvPassiveCoupons;

  public MyCouponsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView tvTitle,
      @NonNull RecyclerView rvActiveCoupons, @NonNull MaterialTextView tvPassive,
      @NonNull RecyclerView rvPassiveCoupons) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvActiveCoupons = rvActiveCoupons;
    this.tvPassive = tvPassive;
    this.rvPassiveCoupons = rvPassiveCoupons;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // tvTitle is found under the ID myCouponsTitle; the other three IDs match their field names.
      id = R.id.myCouponsTitle;
      MaterialTextView tvTitle = ViewLookup.findById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvActiveCoupons;
      RecyclerView rvActiveCoupons = ViewLookup.findById(rootView, id);
      if (rvActiveCoupons == null) {
        break missingId;
      }

      id = R.id.tvPassive;
      MaterialTextView tvPassive = ViewLookup.findById(rootView, id);
      if (tvPassive == null) {
        break missingId;
      }

      id = R.id.rvPassiveCoupons;
      RecyclerView rvPassiveCoupons = ViewLookup.findById(rootView, id);
      if (rvPassiveCoupons == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new MyCouponsBinding((NestedScrollView) rootView, tvTitle, rvActiveCoupons, tvPassive,
          rvPassiveCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
