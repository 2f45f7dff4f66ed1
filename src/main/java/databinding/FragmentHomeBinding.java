/*
 * Gives typed access to the fragment_home layout's header, TabLayout and ViewPager2 under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the three
 * children in order and either returns a complete binding or throws, naming the first missing id.
 * It only finds the tab layout and pager and does not connect them, so any tab-to-page linking is
 * left to code using the binding.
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
import com.talvario.ipragaz.ui.components.toolbar.IpragazHomeHeader;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_home.xml.
 */
public final class FragmentHomeBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazHomeHeader header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull IpragazHomeHeader header,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root for bind. The
    // view is attached to the parent afterwards only when asked, so true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.header;
      IpragazHomeHeader header = ViewLookup.findById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewLookup.findById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewLookup.findById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast assumes fragment_home's root is a LinearLayout. Otherwise
      // ClassCastException is thrown after all three lookups have passed.
      return new FragmentHomeBinding((LinearLayout) rootView, header, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
