/*
 * Read-only set type that adds no members of its own to Set.
 */
package app.persistent

internal interface PersistentSet<out E> : Set<E>
