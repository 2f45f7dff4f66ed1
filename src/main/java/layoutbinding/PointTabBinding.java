/*
 * Inflates or wraps the point tab screen, a LinearLayout root holding the custom toolbar, a
 * TabLayout and a ViewPager2, and keeps them in final fields. Both inflate overloads end in bind.
 * bind finds the three children in order and builds the binding only when none is missing.
 */
package layoutbinding;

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
 * Binding for layout/point_tab.xml.
 */
public final class PointTabBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazToolbar toolbar;

  /**
   * The TabLayout field is named layout and is found by R.id.layout.
   */
  @NonNull
  public final TabLayout layout;

  @NonNull
  public final ViewPager2 pager;

  public PointTabBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull TabLayout layout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layout = layout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout params. Attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.point_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointTabBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout;
      TabLayout layout = ViewLookup.findById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewLookup.findById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Example: with toolbar_custom and layout found but pager absent, id is R.id.pager when the
      // block exits and the message names it. The root must be a LinearLayout.
      return new PointTabBinding((LinearLayout) rootView, toolbar, layout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
