/*
 * Wraps a BufferedReader as a lazy sequence that reads one line per element. Every iterator draws
 * from the same reader, so a second pass continues where the first stopped.
 */
package app.io

import java.io.BufferedReader

/**
 * A sequence that returns the lines from its underlying [reader].
 */
internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : MutableIterator<String> {
        private var nextValue: String? = null
        private var done = false
        override fun hasNext(): Boolean {
            // At most one line is read ahead and cached. Once readLine returns null, done stops
            // any further reads.
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }
        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
        override fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
