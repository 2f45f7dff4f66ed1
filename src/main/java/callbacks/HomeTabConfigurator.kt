/*
 * Titles each tab from the fragment's tab entry at the same position, so the fragment's tabs must
 * hold at least as many entries as the mediator makes tabs.
 */
package callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talvario.ipragaz.ui.home.homemainpage.HomeFragment

/**
 * Names the home page's tabs from the fragment's tab list (the tab branch of
 * app.callbacks.MultiTargetListener, which stays out of the build).
 */
class HomeTabConfigurator(private val fragment: HomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.tabs[position].title
    }
}
