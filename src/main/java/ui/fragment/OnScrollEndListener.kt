package ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Fires the end callback when a list can scroll back but not further forward.
 */
abstract class OnScrollEndListener : RecyclerView.OnScrollListener() {
    /**
     * Final so subclasses cannot skip the end check; a subclass other than ScrollEndCallback fails
     * the cast. Both axes are checked, so one scroll can fire twice.
     */
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reached the bottom end of a vertical list
        if (recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            (this as ScrollEndCallback).onEnd.invoke()
        }

        // Reached the right end of a horizontal list
        if (recyclerView.canScrollHorizontally(-1) && !recyclerView.canScrollHorizontally(1)) {
            (this as ScrollEndCallback).onEnd.invoke()
        }
    }
}
