/*
 * Returns the key at index, then skips two slots past its value.
 */
package util.map

@Suppress("UNCHECKED_CAST")
class KeyIterator<K, V> : ArrayMapIterator<K, V, K>() {
    override fun next(): K = array[index].also { index += 2 } as K
}
