package messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cloudmessaging.o_2;

/**
 * Handler bound to the given looper; the stored main looper is not used by either constructor.
 */
public class MainLooperHandler extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, o_2 callback) {
        super(looper, callback);
    }
}
