/*
 * Defines how a data value plus Coil Options becomes a cache key.
 */
package app.cache.keys

import coil.request.Options

interface KeyFactory<T : Any> {
    fun key(data: T, options: Options): String
}
