package app.ui.slider

import S1.b_2
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import tabs.TabItem

class TabPagerAdapter(
    private val fragments: List<TabItem>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : b_2(fragmentManager, lifecycle) {
    /**
     * Returns fragments.size, one per TabItem. An empty list gives zero.
     */
    override fun c(): Int = fragments.size
}
