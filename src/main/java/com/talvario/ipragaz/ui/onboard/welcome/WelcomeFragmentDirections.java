/*
 * Two static factories wrap the welcome screen's nav-graph action ids in ActionOnlyNavDirections
 * with an empty argument bundle. What each action pops or animates is set in the graph, not in
 * this code.
 */
package com.talvario.ipragaz.ui.onboard.welcome;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.talvario.ipragaz.R;

/**
 * The welcome screen's actions in the nav graph; neither carries arguments.
 */
public final class WelcomeFragmentDirections {
    private WelcomeFragmentDirections() {
    }

    public static NavDirections actionWelcomeFragmentToFirstOnboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_firstOnboardFragment);
    }

    public static NavDirections actionWelcomeFragmentToRegisterFragment() {
        return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_registerFragment);
    }
}
