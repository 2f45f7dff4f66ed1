/*
 * Describes a named type check: a name, plus accepts, which tests any value, null included.
 */
package app.reflect

interface Describable<T> {
    val name: String

    fun accepts(value: Any?): Boolean
}
