/*
 * Keeps an hj or a CrashReport, whichever constructor ran, in one final Object field.
 */
package app.media;

import app.crash.CrashReport;
import com.uxcam.internals.hj;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(hj value) {
        this.value = value;
    }

    public ValueHolder(CrashReport value) {
        this.value = value;
    }
}
