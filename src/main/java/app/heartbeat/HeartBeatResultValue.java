/*
 * Abstract value type exposing a user-agent string and a list of used-date strings.
 */
package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatResultValue {
    public abstract List<String> getUsedDates();

    public abstract String getUserAgent();
}
