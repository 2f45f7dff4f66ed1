/*
 * Value holding a user-agent string and a list of date strings. Its equals accepts any
 * HeartBeatResultValue, so an instance of another subclass compares equal when both fields match.
 */
package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatResultValue {
    private final String userAgent;
    private final List<String> usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        } else {
            // Only userAgent is null-checked; usedDates is stored as given, so a null list would
            // surface later as a NullPointerException in equals or hashCode.
            throw new NullPointerException("Null userAgent");
        }
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof HeartBeatResultValue) {
                HeartBeatResultValue other = (HeartBeatResultValue)object;
                return this.userAgent.equals(other.getUserAgent()) && this.usedDates.equals(other.getUsedDates());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the two field hashes with the constant 1000003 as (userAgentHash ^ 1000003) *
        // 1000003 ^ listHash; int overflow in the multiply wraps silently.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode());
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
