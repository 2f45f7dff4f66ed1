/*
 * Combines a resettable one-argument property with ValueHolder and declares no members itself.
 */
package app.reflect

internal interface MutableProperty<T, V> : ResettableProperty<T, V>, ValueHolder<V>
