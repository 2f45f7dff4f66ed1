/*
 * Effect result that unregisters its state-registry entry on dispose, so the registry stops
 * collecting its value.
 */
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.DisposableEffectResult

internal class SaveableDisposable(
    val saveable: SaveableStateRegistry.Entry
) : DisposableEffectResult {
    override fun dispose() {
        saveable.unregister()
    }
}
