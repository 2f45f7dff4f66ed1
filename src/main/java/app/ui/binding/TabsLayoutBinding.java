package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootProvider;

/**
 * Holds a ConstraintLayout root with a button, container, tab layout, text and a ViewPager2.
 * getRoot returns only the root.
 */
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
}
