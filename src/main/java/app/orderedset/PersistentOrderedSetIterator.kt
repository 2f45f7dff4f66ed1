/*
 * Walks the ordered set from a starting key by following each element's next link in the map.
 */
package app.orderedset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentOrderedSetIterator<out E>(
        private var nextKey: Any?,
        private val map: Map<E, Link>
) : Iterator<E> {
    private var visited = 0

    /**
     * Iteration ends after exactly map.size elements because it counts visits and never checks for
     * Sentinel.
     */
    override fun hasNext() = visited < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val key = nextKey as E
        visited++
        nextKey = (map[key] ?: throw ConcurrentModificationException("Hash code of an element (" + key + ")" + " has changed after it was added to the persistent set.")).next
        return key
    }
}
