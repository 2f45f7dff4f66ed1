/*
 * Sets key to value in map and returns target, so calls chain when both are the same map.
 */
package util

/**
 * Puts one entry into an event's parameter map and hands the map back for the next entry.
 */
object MapBuilder {
    fun <K, V> put(map: HashMap<K, V>, key: K, value: V, target: HashMap<K, V>): HashMap<K, V> =
        target.apply { map[key] = value }
}
