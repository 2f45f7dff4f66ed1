/*
 * Iterates an array both ways over the index and size kept by RangeIterator.
 */
package app.util2

import java.util.NoSuchElementException

internal class ArrayIterator<T>(index: Int, size: Int, buffer: Array<T>) : RangeIterator<T>(index, size) {
    val array: Array<T> = buffer

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return array[index++]
    }

    /**
     * Decrements before reading, so next() followed by previous() returns the same element.
     */
    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return array[--index]
    }
}
