/*
 * Lets a horizontal RecyclerView keep a drag while it can still scroll in that direction, by
 * asking its parent not to intercept the touch. lastX keeps the ACTION_DOWN position for judging
 * the direction, and the listener never consumes events itself.
 */
package app.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ParentIntercept : RecyclerView.OnItemTouchListener {

    private var lastX = 0f

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    //Consider preventing parent tab scroll
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> lastX = event.x

            MotionEvent.ACTION_MOVE -> {

                val currentX = event.x
                // Direction is measured against the down position, not the previous move. A finger
                // moving left (x decreasing) scrolls the content right, so
                // canScrollHorizontally(1) is checked.
                val isScrollingRight = currentX < lastX

                val canScrollRight = isScrollingRight && recyclerView.canScrollHorizontally(1)
                val canScrollLeft = !isScrollingRight && recyclerView.canScrollHorizontally(-1)

                val canScroll = canScrollRight || canScrollLeft

                // Once the list is at its end in the drag direction, false is passed, so the
                // parent may take over the gesture.
                recyclerView.parent.requestDisallowInterceptTouchEvent(canScroll)

            }

            MotionEvent.ACTION_UP -> lastX = 0f
        }

        // Returning false leaves every event to the RecyclerView's own handling, so the empty
        // onTouchEvent is never reached.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

}
