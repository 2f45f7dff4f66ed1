/*
 * Thin Handler subclass whose two constructors just pass a Looper, and optionally a
 * Handler.Callback, up to android.os.Handler.
 */
package app.playservices.internal;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
