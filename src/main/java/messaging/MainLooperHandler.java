/*
 * Handler bound to the looper it is given, optionally with a callback; it adds no message handling
 * of its own and captures the main looper in a private field at construction.
 */
package messaging;

import android.os.Handler;
import android.os.Looper;


public class MainLooperHandler extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
