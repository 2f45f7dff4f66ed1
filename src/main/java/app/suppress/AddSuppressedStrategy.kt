package app.suppress

import android.annotation.SuppressLint
import platform.BaseSuppressedStrategy

open class AddSuppressedStrategy : BaseSuppressedStrategy() {
    /**
     * Add the [exception] as suppressed for the [cause].
     *
     * @param cause The root exception.
     * @param exception The exception to add to the suppressed list.
     */
    @SuppressLint("NewApi")
    final override fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        // Throwable.addSuppressed exists only from API 19. When the SDK level is unknown, the
        // direct call is used.
        if (
            SdkLevel.sdkInt?.let { sdkIsBelow19 -> sdkIsBelow19 < 19 } == true
        ) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkLevel {
        /**
         * Get the system's current SDK integer or null if the system couldn't be read.
         */
        val sdkInt: Int? =
            run {
                try {
                    // The SDK level is read through reflection, so this returns null where
                    // android.os.Build is absent. A value of zero or less also becomes null.
                    val buildCls = Class.forName("android.os.Build\$VERSION")
                    val sdkIntFld = buildCls.getField("SDK_INT")
                    val value = sdkIntFld.get(null)
                    value as? Int
                } catch (ignore: Throwable) {
                    null
                }
            }?.takeIf { it > 0 }
    }
}
