/*
 * Contract for storing crash reports keyed by report attribute name and asking whether any are
 * pending.
 */
package app.process;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface CrashReportStore {

    boolean hasPendingCrashReports();

    void writeReport(String sessionId, String reportAttributeName, long timestamp, StaticSessionData reportType);

    CrashReport getReport(String reportAttributeName);

    boolean hasReportFor(String reportAttributeName);
}
