/*
 * The navigation steps the basket page asks of TabFragment: go back to the product list, open the
 * coupon screen with the fade, or go to the login. The last helper runs an action on the tab
 * pages' own nav controller instead of the app graph.
 */
package com.talvario.ipragaz.ui.home.basket

import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation

// The steps the basket page asks its tab host for.

/**
 * "Devam": back to the product list to go on shopping.
 */
fun TabFragment.openNextStep() = showAllProducts()

/**
 * The coupon screen, where a coupon is applied to the basket.
 */
fun TabFragment.navigateToAddCoupon() =
    navigateWithFadeAnimation(ActionOnlyNavDirections(R.id.action_tabFragment_to_couponFragment), null)

/**
 * A guest asked for what only members get: to the login.
 */
fun TabFragment.refreshUser() = navigateReportLoginFragment()

/**
 * An action of the tab pages' own graph (such as tabToMainAction), run on the tab pages' controller
 * with the fade animations.
 */
fun TabFragment.navigateWithFadeAnime(@IdRes actionId: Int) {
    // The cast throws if the tab nav host is not in the child fragment manager, so call this only
    // once the tab host's view exists.
    val tabHost = childFragmentManager.findFragmentById(R.id.tab_nav_host_fragment) as NavHostFragment
    // The action is sent with no arguments and must belong to the tab pages' graph, not the app
    // graph.
    tabHost.navController.navigate(actionId, null, navOptions {
        anim {
            enter = R.anim.fade_in
            exit = R.anim.fadeout
            // Going back uses separate fade resources from going forward.
            popEnter = R.anim.fade_in_c
            popExit = R.anim.fade_out_c
        }
    })
}
