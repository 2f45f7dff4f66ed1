package app.reflect

import kotlin.reflect.KCallable

/**
 * KCallable of V.
 */
internal interface ValueHolder<V> : KCallable<V>
