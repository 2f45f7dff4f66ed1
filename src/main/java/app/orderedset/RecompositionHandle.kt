/*
 * Keeps an insertion-ordered set as a doubly linked list stored inside a persistent hash map from
 * each element to its Link, with first and last marking the two ends. attach appends at the tail
 * and remove splices an element out. Both return a new handle and leave this one unchanged.
 * Iteration starts at first and follows next links.
 */
package app.orderedset

import app.internal.Sentinel
import app.persistent.PersistentSetBuilder
import util.map.PersistentHashMap

internal class RecompositionHandle<E>(
        @JvmField
        val first: Any?,
        @JvmField
        val last: Any?,
        @JvmField
        val map: PersistentHashMap<E, Link>
) : AbstractSet<E>(), PersistentSetBuilder<E> {
    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)


    override fun attach(element: E): RecompositionHandle<E> {
        // A duplicate returns this unchanged, so an element keeps the position of its first
        // insertion.
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            // In an empty set the lone element is both first and last, and its Link has Sentinel
            // on both sides.
            val single = map.put(element, Link())
            return RecompositionHandle(
                    first = element,
                    last = element,
                    map = single
            )
        }


        val oldLastKey = last as E
        val oldLastLink = map[oldLastKey]!!


        // The old tail keeps its prev but now points to the new element. For example, attaching c
        // to [a, b] gives b prev a and next c, and gives c prev b and next Sentinel.
        val updatedOldLast = Link(oldLastLink.prev, element)

        val newLink = Link(prev = oldLastKey, next = Sentinel)

        val newMap = map
                .put(oldLastKey, updatedOldLast)
                .put(element, newLink)

        return RecompositionHandle(
                first = first,
                last = element,
                map = newMap
        )
    }


    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(first, map)


    override fun remove(element: E): RecompositionHandle<E> {
        val currentLink = map[element] ?: return this

        val newMapWithoutElement = map.remove(element)

        val prevKey = currentLink.prev
        val nextKey = currentLink.next

        val hasPrev = prevKey !== Sentinel
        val hasNext = nextKey !== Sentinel

        var fixedMap = newMapWithoutElement


        // This relinks the neighbours. Removing b from [a, b, c] makes a.next point to c and
        // c.prev point to a.
        if (hasPrev) {
            val prev = newMapWithoutElement[prevKey]!!
            fixedMap = fixedMap.put(prevKey as E, Link(prev.prev, nextKey))
        }

        if (hasNext) {
            val next = fixedMap[nextKey]!!
            fixedMap = fixedMap.put(nextKey as E, Link(prevKey, next.next))
        }


        // An element with no predecessor was first, so its successor becomes first. Removing the
        // only element leaves both ends at Sentinel, which matches EMPTY.
        val newFirst = if (hasPrev) first else nextKey
        val newLast = if (hasNext) last else prevKey

        return RecompositionHandle(
                first = newFirst,
                last = newLast,
                map = fixedMap
        )
    }


    companion object {
        /**
         * This is the shared empty set, with Sentinel at both ends and an empty map, and attach
         * grows from it.
         */
        @JvmField
        val EMPTY: RecompositionHandle<Nothing> =
                RecompositionHandle(
                        first = Sentinel,
                        last = Sentinel,
                        map = PersistentHashMap.emptyMap()
                )
    }
}
