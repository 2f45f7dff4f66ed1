/*
 * Builds a Recomposer for a window's root view and ties it to that view's lifecycle. Its context
 * joins the current thread's UI dispatcher with a paused frame clock and a motion duration scale.
 * The recomposer and a scope on that context go to an attach-state listener and a lifecycle
 * observer, which run it from then on. The root view must have a ViewTreeLifecycleOwner, or
 * creation throws.
 */
package app.ui.window

import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.PausableMonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.`WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
import androidx.lifecycle.ViewTreeLifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

fun interface WindowRecomposerFactory {
    fun createRecomposer(windowRootView: View): Recomposer

    companion object {
        object LifecycleRecomposerFactory : WindowRecomposerFactory {
            override fun createRecomposer(windowRootView: View): Recomposer {
                // Main dispatcher on the main thread, otherwise this thread's dispatcher; throws if it has none.
                val baseContext = AndroidUiDispatcher.CurrentThread + EmptyCoroutineContext
                // The wrapped clock starts paused; it stays null when the dispatcher has no frame
                // clock, and then nothing is added to the context for it.
                val pausableClock = baseContext[MonotonicFrameClock]?.let {
                    PausableMonotonicFrameClock(it).apply { pause() }
                }
                // element stays null when the context already supplies a MotionDurationScale and
                // is set only to one made here.
                val createdDurationScale = Ref.ObjectRef<DefaultMotionDurationScale>()
                val motionDurationScale = baseContext[MotionDurationScale]
                    ?: DefaultMotionDurationScale().also { createdDurationScale.element = it }
                val recomposerContext =
                    baseContext + (pausableClock ?: EmptyCoroutineContext) + motionDurationScale
                val recomposer = Recomposer(recomposerContext)
                val recomposerScope = CoroutineScope(recomposerContext)
                // This check comes after the recomposer is built but before any listener is added,
                // so a missing owner leaves the view without listeners.
                val lifecycle = ViewTreeLifecycleOwner.get(windowRootView)?.lifecycle
                    ?: throw IllegalStateException("ViewTreeLifecycleOwner not found from $windowRootView")
                windowRootView.addOnAttachStateChangeListener(
                    RecomposerAttachStateListener(windowRootView, recomposer)
                )
                // The observer receives the scope, the paused clock, the recomposer, the
                // created-scale holder and the root view.
                lifecycle.addObserver(
                    `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`(
                        recomposerScope,
                        pausableClock,
                        recomposer,
                        createdDurationScale,
                        windowRootView,
                    )
                )
                return recomposer
            }
        }
    }
}
