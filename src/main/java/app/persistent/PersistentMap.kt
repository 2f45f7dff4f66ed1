/*
 * Read-only map whose builder() yields a PersistentMapBuilder; @UnsafeVariance lets covariant V
 * appear there.
 */
package app.persistent

import ViewBindings.PersistentMapBuilder

internal interface PersistentMap<K, out V> : Map<K, V> {

    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

}
