package app.reflect

/**
 * Accessor of V.
 */
internal interface ValueHolder<V> : Accessor<V>
