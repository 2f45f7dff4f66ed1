package ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets non-reversed linear layout managers on lists.
 */
object RecyclerLayouts {
    @JvmStatic
    fun RecyclerView.setHorizontalLayout() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    @JvmStatic
    fun RecyclerView.setVerticalLayout() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
