package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

internal object HandlerFactory {
    @JvmField
    val Main = 0

    @JvmStatic
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * The result is discarded, so this block only attempts construction.
     */
    init {
        // Any failure while creating the main-looper dispatcher is swallowed and yields null.
        val const = runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }
        val bool = const.getOrNull()

    }
    /**
     * Creates an async [Handler] for the given looper through reflection, using the
     * three-argument constructor below API 28 when it is available.
     */
    private fun createMainHandler(mainLooper: Looper): Handler =
        when {
            // createAsync is looked up reflectively; a missing method throws here and is caught by
            // runCatching in init.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsync.invoke(null, mainLooper) as Handler
            }
            else -> createMainHandlerPreApi28(mainLooper)
        }

    private fun createMainHandlerPreApi28(mainLooper: Looper): Handler =
        try {
            // The third constructor argument true requests an async handler whose messages skip
            // sync barriers.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
            // Null callback means messages go to the handler's own handleMessage.
            constructor.newInstance(mainLooper, null, true)
        } catch (e: NoSuchMethodException) {
            // Fallback to pre-api28 single-argument constructor
            Handler(mainLooper)
        }
}
