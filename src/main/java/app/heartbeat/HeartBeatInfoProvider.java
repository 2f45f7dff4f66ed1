/*
 * Contract for any object that returns a string result asynchronously as a Play services Task.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatInfoProvider {
    Task<String> getHeartBeatInfo();
}
