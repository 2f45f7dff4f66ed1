/*
 * Each ParentMapEntry is built from the ArrayMap given at construction, the key at index and the
 * value after it; index then moves two slots.
 */
package util.map

@Suppress("UNCHECKED_CAST")
class ParentEntryIterator<K, V>(
    parentIterator: ArrayMap<K, V>
) : ArrayMapIterator<K, V, ParentMapEntry<K, V>>() {

    val parent = parentIterator

    override fun next(): ParentMapEntry<K, V> {
        val i = index
        index += 2
        return ParentMapEntry(parent, array[i] as K, array[i + 1] as V)
    }
}
