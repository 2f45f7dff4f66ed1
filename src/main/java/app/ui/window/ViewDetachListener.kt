/*
 * Cancels the given job once the view detaches, removing itself first so it acts only once.
 */
package app.ui.window

import android.view.View
import kotlinx.coroutines.Job

class ViewDetachListener(val job: Job) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        job.cancel(null)
    }
}
