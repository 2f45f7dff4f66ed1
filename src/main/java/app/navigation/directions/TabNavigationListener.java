/*
 * Handles bottom navigation bar selections for the tab screen. It logs a click label through the
 * tab fragment's view model for each recognised menu item ID, then navigates with the stored
 * NavController.
 */
package app.navigation.directions;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.talvario.ipragaz.ui.home.tab.TabFragment;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.navigation.NavigationBarView;

public final class TabNavigationListener implements NavigationBarView.OnItemSelectedListener, ListenerSet.Event {

    /**
     * Held as Object and cast to TabFragment and NavController on each selection, so a wrong type
     * fails only then, with ClassCastException.
     */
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
        // Only these five IDs log a label; any other item skips logging but still navigates below.
        if (itemId == 2131362314) {
            tabFragment.getViewModel().logAltBarClick("Sepetim");
        } else if (itemId == 2131362316) {
            tabFragment.getViewModel().logAltBarClick("Anasayfa");
        } else if (itemId == 2131362317) {
            tabFragment.getViewModel().logAltBarClick("\u00dcr\u00fcnler");
        } else if (itemId == 2131362721) {
            tabFragment.getViewModel().logAltBarClick("\u00d6zel \u00fcr\u00fcnler");
        } else if (itemId == 2131362315) {
            tabFragment.getViewModel().logAltBarClick("Kampanyalar");
        }
        // The navigation result is ignored and true is always returned, so the bar marks the item
        // selected even if no destination matched.
        NavigationUI.onNavDestinationSelected(item, controller);
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        // nothing to do for this callback
    }
}
