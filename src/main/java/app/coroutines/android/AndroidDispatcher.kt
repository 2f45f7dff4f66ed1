/*
 * Base class for main-thread coroutine dispatchers that also implement Delay. Any timeout
 * scheduled through invokeOnTimeout is handled by DefaultDelay, not by the subclass's own
 * dispatching.
 */
package app.coroutines.android

import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

internal abstract class AndroidDispatcher : MainCoroutineDispatcher(), Delay {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        DefaultDelay.invokeOnTimeout(timeMillis, block, context)
}
