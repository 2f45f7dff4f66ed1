/*
 * Prepares one list for nesting: a top-to-bottom layout that is not reversed, with scroll gestures
 * left to the outer container.
 */
package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a nested list out vertically and lets it grow with its rows inside the outer list.
 */
fun setupRecyclerView(recyclerView: RecyclerView) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    recyclerView.isNestedScrollingEnabled = false
}
