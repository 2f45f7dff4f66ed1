/*
 * Binds the campaigns screen: a root LinearLayout with a toolbar, a filter RecyclerView, an inner
 * LinearLayout, a text view tvEmpty and the main RecyclerView rv. The binding only finds and holds
 * these views. Filling the lists, choosing what to show and handling the toolbar are left to the
 * code that holds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/campaigns.xml.
 */
public final class CampaignsBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final RecyclerView rvFilters;

  /**
   * This is a nested container, distinct from rootView even though both are LinearLayouts. It is
   * found by R.id.linearLayout, not by its position in the tree.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final RecyclerView rv;

  public CampaignsBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull RecyclerView rvFilters, @NonNull LinearLayout linearLayout,
      @NonNull MaterialTextView tvEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvFilters = rvFilters;
    this.linearLayout = linearLayout;
    this.tvEmpty = tvEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false still uses parent to create the root's
    // LayoutParams. That way the width and height set in the layout hold once the view is added.
    View root = inflater.inflate(R.layout.campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The toolbar field maps to R.id.toolbar_custom. It is looked up first, so a layout without
      // it reports toolbar_custom no matter what else is missing.
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewLookup.findById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewLookup.findById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewLookup.findById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewLookup.findById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // bind sets no adapter or layout manager on rvFilters or rv; they are handed over exactly as
      // inflated.
      return new CampaignsBinding((LinearLayout) rootView, toolbar, rvFilters, linearLayout,
          tvEmpty, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
