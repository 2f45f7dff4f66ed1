package app.cache.keys

import n2.k_2

/**
 * Builds the string key under which a value of type T is cached; equal keys mean the same cached
 * entry.
 */
interface KeyFactory<T : Any> {
    fun key(data: T, options: k_2): String
}
