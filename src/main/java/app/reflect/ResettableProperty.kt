/*
 * A one-argument function yielding V, with invalidate as its only added member.
 */
package app.reflect

internal interface ResettableProperty<T, V> : ValueHolder<V>, (T) -> V {

    fun invalidate()
}
