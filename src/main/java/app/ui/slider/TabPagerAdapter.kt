/*
 * Feeds a ViewPager2 with pages from a fixed list of TabItem, one page per item in list order,
 * each page being the Fragment stored in that item.
 */
package app.ui.slider

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.TabItem

class TabPagerAdapter(
    private val fragments: List<TabItem>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position].fragment
}
