package app.navigation.directions;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.talvario.ipragaz.ui.home.tab.TabFragment;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation listener: reports the tab choice to the view model, then hands the item to the
 * navigation controller.
 */
public final class TabNavigationListener implements NavigationBarView.OnItemSelectedListener, L6.q_2.a_2 {

    public final Object fragment;
    public final Object navController;

    public TabNavigationListener(Object fragment, Object navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        TabFragment tabFragment = (TabFragment) fragment;
        NavController controller = (NavController) navController;
        int itemId = item.getItemId();
        // Unknown item ids report nothing but still navigate, since the controller call below runs
        // for every item.
        if (itemId == 2131362314) {
            tabFragment.getViewModel().onTabSelected("Sepetim");
        } else if (itemId == 2131362316) {
            tabFragment.getViewModel().onTabSelected("Anasayfa");
        } else if (itemId == 2131362317) {
            tabFragment.getViewModel().onTabSelected("\u00dcr\u00fcnler");
        } else if (itemId == 2131362721) {
            tabFragment.getViewModel().onTabSelected("\u00d6zel \u00fcr\u00fcnler");
        } else if (itemId == 2131362315) {
            tabFragment.getViewModel().onTabSelected("Kampanyalar");
        }
        x1.b_2.b(item, controller);
        // Always returning true marks every item as selected, whether or not navigation succeeded.
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        // nothing to do for this callback
    }
}
