/*
 * Puts Compose content on an activity's screen. It reuses the ComposeView already at the content
 * root when there is one, and otherwise installs a new one as the content view. Before installing
 * a new view, it fills in the lifecycle, ViewModel store and saved-state owners on the decor view
 * and keeps any that are already set.
 */
package ui.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object ComposeSetup {
    @JvmField
    val wrapContentParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    @JvmStatic
    fun setComposeContent(activity: ComponentActivity, content: @Composable () -> Unit) {
        // First child of the content frame. The !! throws if the frame is absent, and an empty
        // frame gives null, which leads to a new ComposeView.
        val view = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // Reuse an existing ComposeView if the content root already has one
        val composeView = (view as? ComposeView)?.apply {
            // A null parent context lets the view take its composition context from the window.
            setParentCompositionContext(null)
            setContent(content)
        }

        if (composeView == null) {
            // If no ComposeView was found, create a new one
            val newComposeView = ComposeView(activity).apply {
                setParentCompositionContext(null)
                setContent(content)
            }

            activity.window.decorView.apply {
                // Set component owners if not already set
                if (findViewTreeLifecycleOwner() == null) setViewTreeLifecycleOwner(activity)
                if (findViewTreeViewModelStoreOwner() == null) setViewTreeViewModelStoreOwner(activity)
                if (findViewTreeSavedStateRegistryOwner() == null) setViewTreeSavedStateRegistryOwner(
                    activity
                )
            }
            activity.setContentView(newComposeView, wrapContentParams)
        }
    }
}
