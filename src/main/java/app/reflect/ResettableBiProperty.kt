/*
 * A two-argument function yielding V, with invalidateAll as its only added member.
 */
package app.reflect

internal interface ResettableBiProperty<in D, in E, V> : ValueHolder<V>, (D, E) -> V
 {

    fun invalidateAll()
}
