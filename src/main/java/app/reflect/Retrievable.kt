package app.reflect

import kotlin.reflect.KCallable

/**
 * Combines KCallable with Function, so a value can be read or invoked.
 */
internal interface Retrievable<R> : KCallable<R>, Function<R>
