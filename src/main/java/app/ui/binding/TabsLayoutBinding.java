/*
 * Binds tabs_layout, a ConstraintLayout with a filled button, a LinearLayout container, a
 * TabLayout, a text view and a ViewPager2, all required. Both inflate overloads inflate
 * unattached, add the root to the parent when asked, and call bind, which checks the five children
 * in a fixed order and throws at the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

public final class TabsLayoutBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpragazFillActiveButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final ViewPager2 viewPager;

  public TabsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpragazFillActiveButton button, @NonNull LinearLayout container,
      @NonNull TabLayout tabLayout, @NonNull MaterialTextView text,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.tabLayout = tabLayout;
    this.text = text;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate(inflater) arrives here with a null parent and false, so the root is built with no
    // parent layout params and returned detached.
    View root = inflater.inflate(R.layout.tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is button, container, tabLayout, text, viewPager; id is reassigned before each lookup,
    // so on break it names the first missing child, e.g. the text view when the button, container
    // and tabs exist but the text does not.
    missingId: {
      id = R.id.button;
      IpragazFillActiveButton button = ViewLookup.findById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewLookup.findById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewLookup.findById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewLookup.findById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewLookup.findById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root is cast to ConstraintLayout only
      // after all five lookups succeed.
      return new TabsLayoutBinding((ConstraintLayout) rootView, button, container, tabLayout, text,
          viewPager);
    }
    // getResourceName turns the id into its package:type/entry form, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
