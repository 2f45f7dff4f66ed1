package app.reflect

/**
 * Combines Accessor with Function, so a value can be read or invoked.
 */
internal interface Retrievable<R> : Accessor<R>, Function<R>
