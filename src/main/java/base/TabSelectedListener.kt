/*
 * Restyles a tab's own text views on each selection change; a reselect leaves the style as it is.
 */
package base

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Draws the chosen tab's title bold and the others plain.
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) = setBold(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab?) = setBold(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun setBold(tab: TabLayout.Tab?, bold: Boolean) {
        // A null tab returns without change.
        val views = tab?.view ?: return
        // Only direct children that are TextViews change; null as the typeface makes each use the
        // default family in the given style.
        for (index in 0 until views.childCount) {
            (views.getChildAt(index) as? TextView)?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
