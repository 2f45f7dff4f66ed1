/*
 * Callable that, when run, passes its stored a_2 instance to the static a_2.d method and returns
 * null.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {

    public final com.google.firebase.heartbeatinfo.a_2 heartBeatInfo;

    public HeartBeatCallable(com.google.firebase.heartbeatinfo.a_2 heartBeatInfo) {
        this.heartBeatInfo = heartBeatInfo;
    }

    @Override
    public final Object call() {
        com.google.firebase.heartbeatinfo.a_2.d(heartBeatInfo);
        return null;
    }
}
