package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the user repositories move their database and mapping work to.
 */
object DispatcherHolder {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
