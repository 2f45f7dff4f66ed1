/*
 * Set type whose attach and remove calls each return a RecompositionHandle; attach takes a
 * Recomposer.c_2.
 */
package app.persistent

import androidx.compose.runtime.Recomposer
import recomposition.RecompositionHandle

internal interface PersistentSetBuilder<E> : PersistentSet<E> {

    fun attach(element: Recomposer.c_2): RecompositionHandle

    fun remove(element: E): RecompositionHandle
}
