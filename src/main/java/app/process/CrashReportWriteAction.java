/*
 * Captures the four arguments of one writeReport call so the call can run later against the
 * CrashReportStore the deferred provider yields.
 */
package app.process;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Passes the stored arguments to the report store once it is available.
 */
public final class CrashReportWriteAction implements Deferred.DeferredHandler {

    public final String sessionId;
    public final String reportName;
    public final long timestamp;
    public final StaticSessionData reportType;

    public CrashReportWriteAction(
            String sessionId,
            String reportName,
            long timestamp,
            StaticSessionData reportType
    ) {
        this.sessionId = sessionId;
        this.reportName = reportName;
        this.timestamp = timestamp;
        this.reportType = reportType;
    }

    @Override
    public final void handleDeferred(Provider result) {
        // The value is cast without a check, so a provider yielding anything other than a
        // CrashReportStore throws ClassCastException here.
        CrashReportStore store = (CrashReportStore) result.get();
        long timestamp = this.timestamp;
        StaticSessionData reportType = this.reportType;
        // reportName goes in as writeReport's reportAttributeName.
        store.writeReport(
                this.sessionId,
                this.reportName,
                timestamp,
                reportType
        );
    }
}
