/*
 * Forwards each tab selection's position to the HomeFragment's view model; unselect and reselect
 * do nothing.
 */
package com.talvario.ipragaz.ui.home.homemainpage

import com.google.android.material.tabs.TabLayout
import extensions.intOrZero

class TabSelectedListener(private val homeFragment: HomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab's position passes through intOrZero before reaching setCurrentTab.
        homeFragment.viewModel.setCurrentTab(tab?.position.intOrZero)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
