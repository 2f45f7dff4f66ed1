/*
 * Wraps a click callback so it runs at most once per second and drops any click that comes sooner
 * after the last accepted one.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val listener: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L
    private val intervalMillis = 1000L

    override fun onClick(v: View) {

        val timeSinceLastClick = SystemClock.elapsedRealtime() - lastClickTime

        if (timeSinceLastClick < intervalMillis) {
            return
        }

        // Only accepted clicks reset the timer, so rapid tapping does not keep extending the
        // blocked window.
        lastClickTime = SystemClock.elapsedRealtime()
        listener(v)

    }

}
