/*
 * Reads the slot after the key at index, then advances index by two.
 */
package util.map

@Suppress("UNCHECKED_CAST")
class ValueIterator<K, V> : ArrayMapIterator<K, V, V>() {
    override fun next(): V = array[index + 1].also { index += 2 } as V
}
