/*
 * Works like the three-panel introduction binding, but for the layout without special products,
 * which has only the first and second panels. inflate builds the tree and calls bind, which
 * requires both panels and a FrameLayout root, throwing a NullPointerException for the first panel
 * that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/home_introduction_no_products.xml.
 */
public final class HomeIntroductionWithOutSpecialProductsBinding implements RootProvider {
  /**
   * bind casts its argument to FrameLayout; another root type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout llFirst;

  @NonNull
  public final ConstraintLayout llSecond;

  public HomeIntroductionWithOutSpecialProductsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llFirst, @NonNull ConstraintLayout llSecond) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntroductionWithOutSpecialProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIntroductionWithOutSpecialProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; the add below runs when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_introduction_no_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIntroductionWithOutSpecialProductsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // If introduction_first is absent, the second panel is not searched and the message names
    // introduction_first, since id was set just before the failed lookup.
    missingId: {
      id = R.id.introduction_first;
      ConstraintLayout llFirst = ViewLookup.findById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.introduction_second;
      ConstraintLayout llSecond = ViewLookup.findById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      return new HomeIntroductionWithOutSpecialProductsBinding((FrameLayout) rootView, llFirst, llSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
