/*
 * Walks the flat array two slots per step, pairing the key at index with the value right after it.
 */
package util.map

@Suppress("UNCHECKED_CAST")
class EntryIterator<K, V> : ArrayMapIterator<K, V, MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> {
        val i = index
        index += 2
        return MapEntry(array[i] as K, array[i + 1] as V)
    }
}
