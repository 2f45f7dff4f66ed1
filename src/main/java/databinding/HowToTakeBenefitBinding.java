/*
 * Holds typed references to the views of the how_to_take_benefit layout: a LinearLayout root and
 * three children. Both inflate methods build the view tree and pass its root to bind, and callers
 * with a tree inflated elsewhere can call bind directly. bind looks up every child before it calls
 * the constructor, so a binding made this way never holds a missing view; an absent child ends in
 * a NullPointerException that names its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.content.ContentComponent;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/how_to_take_benefit.xml.
 */
public final class HowToTakeBenefitBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final ContentComponent ivBenefit;

  @NonNull
  public final MaterialTextView tvDescription;

  public HowToTakeBenefitBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull ContentComponent ivBenefit, @NonNull MaterialTextView tvDescription) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivBenefit = ivBenefit;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToTakeBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToTakeBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens separately below, so true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.how_to_take_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToTakeBenefitBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The toolbar field is bound to the view with ID toolbar_custom, so the field name does not
      // match the layout ID.
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      ContentComponent ivBenefit = ViewLookup.findById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewLookup.findById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new HowToTakeBenefitBinding((LinearLayout) rootView, toolbar, ivBenefit,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
