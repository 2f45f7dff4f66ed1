package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import effect.Disposable

/**
 * Disposing unregisters the entry, so its provider stops contributing to saved state.
 */
internal class SaveableDisposable(
    val saveable: SaveableStateRegistry.Entry
) : Disposable {
    override fun dispose() {
        saveable.unregister()
    }
}
