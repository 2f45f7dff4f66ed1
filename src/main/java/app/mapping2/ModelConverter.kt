/*
 * Maps one Coil model type to another, where null means no mapping.
 */
package app.mapping2

import coil.request.Options

interface ModelConverter<in T : Any, out V : Any> {

    fun convert(input: T, options: Options): V?
}
