/*
 * Bridges a transport scheduling result into a Task. When scheduling finishes, the pending
 * TaskCompletionSource completes with the report on success, or with the exception on failure.
 */
package app.crashlytics.send;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public final class ReportSendCallback implements TransportScheduleCallback {
    public final TaskCompletionSource<CrashlyticsReportWithSessionId> completionSource;
    public final CrashlyticsReportWithSessionId report;

    public ReportSendCallback(TaskCompletionSource<CrashlyticsReportWithSessionId> completionSource, CrashlyticsReportWithSessionId report) {
        this.completionSource = completionSource;
        this.report = report;
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exception) {
        // trySet is used so that a source that has already completed is left unchanged instead of
        // throwing.
        if (exception != null) {
            completionSource.trySetException(exception);
        } else {
            completionSource.trySetResult(report);
        }
    }
}
