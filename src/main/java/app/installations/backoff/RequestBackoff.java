/*
 * Decides whether a request may be sent, based on past response codes. Success codes, 401 and 404
 * clear the failure count. Any other code starts a wait whose end is stored in backoffUntilMillis.
 * shouldSendRequest lets requests through while no failures are counted, or once that time has
 * passed. Both methods lock on the instance.
 */
package app.installations.backoff;

import clock.DeviceClock;

import com.google.firebase.installations.m_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RequestBackoff {
    public final m_2 installations;

    public int failureCount;
    public long backoffUntilMillis;

    /**
     * Stores the shared m_2.d, which is created with the DeviceClock on first use.
     */
    public RequestBackoff() {
        Pattern pattern = m_2.c;
        DeviceClock clock = DeviceClock.getInstance();
        if (m_2.d == null) {
            m_2.d = new m_2(clock);
        }
        this.installations = m_2.d;
    }

    public final synchronized boolean shouldSendRequest() {
        if (this.failureCount != 0) {
            this.installations.a.getClass();
            // The check is inclusive: a request at exactly backoffUntilMillis is still refused.
            if (System.currentTimeMillis() <= this.backoffUntilMillis) {
                return false;
            }
        }
        return true;
    }

    public final void recordResponseCode(int status) {
        synchronized (this) {
            // 2xx, 401 and 404 reset the count and leave backoffUntilMillis as it was; that time
            // is ignored while the count is zero.
            if ((status >= 200 && status < 300) || status == 401 || status == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            } else {
                this.failureCount++;
                long nextRequestWaitMillis;
                synchronized (this) {
                    // Codes other than 429 and 5xx wait a flat 24 hours. 429 and 5xx wait
                    // 2^failureCount milliseconds plus 0 to 999 random milliseconds, capped at 30
                    // minutes. For example, a third failure in a row waits 8 ms plus that random
                    // part.
                    if (status != 429 && (status < 500 || status >= 600)) {
                        nextRequestWaitMillis = BACKOFF_DEFAULT_MILLIS;
                    } else {
                        double pow = Math.pow(2.0, this.failureCount);
                        this.installations.getClass();
                        nextRequestWaitMillis = (long) Math.min(pow + (long) (Math.random() * 1000.0),
                                        BACKOFF_MAX_MILLIS);
                    }
                }
                this.installations.a.getClass();
                this.backoffUntilMillis = System.currentTimeMillis() + nextRequestWaitMillis;
            }
        }
    }

    public static final long BACKOFF_MAX_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    public static final long BACKOFF_DEFAULT_MILLIS = TimeUnit.HOURS.toMillis(24L);
}
