/*
 * A zero-argument function yielding V that also exposes get() returning a String.
 */
package app.reflect

internal interface NamedValueProperty<V> : ValueHolder<V>, () -> V {
    fun get(): String
}
