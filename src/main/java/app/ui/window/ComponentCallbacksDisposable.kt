/*
 * Compose disposal result that unregisters the memory callbacks from the application context, so
 * they must be registered there too.
 */
package app.ui.window

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ComponentCallbacksDisposable(
    val context: Context,
    val callbacks: MemoryTrimCallbacks,
) : DisposableEffectResult {

    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
