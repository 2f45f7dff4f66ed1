/*
 * Runnable that, when run, resumes the given continuation with Unit in place, without dispatching
 * again through the handler context.
 */
package app.coroutines.android

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

internal class HandlerTask(
    private val scheduler: CancellableContinuation<Unit>,
    private val handler: HandlerContext
) : Runnable {
    override fun run() {
        with(scheduler) { handler.resumeUndispatched(Unit) }
    }
}
