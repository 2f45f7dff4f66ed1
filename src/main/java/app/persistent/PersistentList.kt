/*
 * Declares a read-only list type and a sublist view that reads through to its source list by a
 * fixed offset instead of copying elements.
 */
package app.persistent

import collections.CollectionPreconditions

internal interface PersistentList<out E> : List<E> {
    class PersistentSubList<out E>(
        private val source: PersistentList<E>,
        private val offset: Int,
        toIndex: Int,
    ) : AbstractList<E>(), PersistentList<E> {
        override val size: Int

        init {
            CollectionPreconditions.checkRangeIndexes(offset, toIndex, source.size)
            size = toIndex - offset
        }

        override operator fun get(index: Int): E {
            CollectionPreconditions.checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            CollectionPreconditions.checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets add onto the original source, so nested views never wrap each other:
            // subList(1, 3) of a view with offset 2 reads source[3] and source[4].
            return PersistentSubList(source, fromIndex + offset, toIndex + offset)
        }
    }
}
