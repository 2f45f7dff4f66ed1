/*
 * Gives typed access to the tab screen's root LinearLayout, its fragment container and its
 * BottomNavigationView. Only the three-argument inflate exists, so callers always state a parent
 * and whether to attach; bind then checks both children before constructing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_tab.xml: the tab host's nav host and its bottom navigation.
 */
public final class FragmentTabBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.tab_nav_host_fragment, whose name differs from this field's.
   */
  @NonNull
  public final FragmentContainerView tabNavHostFragment;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public FragmentTabBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView tabNavHostFragment,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.tabNavHostFragment = tabNavHostFragment;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and addView below
    // attaches the root before bind when asked.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // id keeps the ID of the latest lookup, so the exception below can name the child that broke
    // out of the block.
    int id;
    missingId: {
      id = R.id.tab_nav_host_fragment;
      FragmentContainerView tabNavHostFragment = ViewLookup.findById(rootView, id);
      if (tabNavHostFragment == null) {
        break missingId;
      }

      // If the container and bottomNavigation are both missing, the block exits at the first check
      // and only tab_nav_host_fragment is named.
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewLookup.findById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new FragmentTabBinding((LinearLayout) rootView, tabNavHostFragment, bottomNavigation);
    }
    // getResourceName gives the package:id/entry form of that ID for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
