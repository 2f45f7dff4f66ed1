/*
 * Declares a mutable list builder over a PersistentVectorBuilder. Each add, remove and set returns
 * PersistentListBuilder, so calls can be chained, and the builder also reads as a PersistentList.
 */
package app.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

internal interface PersistentListBuilder<E> : PersistentList<E> {

    val builder: PersistentVectorBuilder<E>

    fun add(element: E): PersistentListBuilder<E>

    fun add(index: Int, element: E): PersistentListBuilder<E>

    fun addAll(elements: Collection<E>): PersistentListBuilder<E>

    fun remove(element: E): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentListBuilder<E>

    fun removeAll(predicate: (E) -> Boolean): PersistentListBuilder<E>

    fun removeAll(elements: Collection<E>): PersistentListBuilder<E>

    operator fun set(index: Int, element: E): PersistentListBuilder<E>
}
