/*
 * Extension helpers that give a RecyclerView a non-reversed LinearLayoutManager in either
 * direction, plus plain-argument forms that forward to them.
 */
package ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerLayouts {
    @JvmStatic
    fun RecyclerView.setHorizontalLayout() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    @JvmStatic
    fun RecyclerView.setVerticalLayout() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The same layouts for callers that hand the list in as an argument.
     */
    @JvmStatic
    @JvmName("verticalLayout")
    fun setVerticalLayout(recyclerView: RecyclerView) = recyclerView.setVerticalLayout()

    /**
     * Without distinct JVM names, these would clash with the extension forms, which also compile
     * to static methods taking one RecyclerView.
     */
    @JvmStatic
    @JvmName("horizontalLayout")
    fun setHorizontalLayout(recyclerView: RecyclerView) = recyclerView.setHorizontalLayout()
}
