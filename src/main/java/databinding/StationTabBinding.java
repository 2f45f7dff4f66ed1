/*
 * Inflates or wraps the station tab screen, a LinearLayout root holding the custom toolbar, a
 * TabLayout and a ViewPager2 named pager. Every creation path goes through bind, which looks the
 * three children up in order and stops at the first missing one. A constructed binding therefore
 * always has all three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/station_tab.xml.
 */
public final class StationTabBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public StationTabBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.station_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTabBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewLookup.findById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is found by R.id.pager, unlike the product tab's R.id.viewPager, so the station
      // tab's layout must use this id.
      id = R.id.pager;
      ViewPager2 pager = ViewLookup.findById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Example: with the toolbar and tabs found but no pager, id is left at R.id.pager and the
      // exception names it. A root that is not a LinearLayout fails the cast instead.
      return new StationTabBinding((LinearLayout) rootView, toolbar, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
