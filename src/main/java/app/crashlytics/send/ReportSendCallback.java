package app.crashlytics.send;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

/**
 * Bridges a transport scheduling callback to a Task: the task completes with the report on
 * success, or fails with the scheduling exception.
 */
public final class ReportSendCallback implements TransportScheduleCallback {
    public final TaskCompletionSource<CrashlyticsReportWithSessionId> completionSource;
    public final CrashlyticsReportWithSessionId report;

    public ReportSendCallback(TaskCompletionSource<CrashlyticsReportWithSessionId> tcs, CrashlyticsReportWithSessionId report) {
        this.completionSource = tcs;
        this.report = report;
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exception) {
        TaskCompletionSource<CrashlyticsReportWithSessionId> taskCompletionSource = this.completionSource;
        CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = this.report;
        // trySet methods do not throw if the source is already complete, so only the first outcome
        // counts.
        if (exception != null) {
            taskCompletionSource.trySetException(exception);
        } else {
            taskCompletionSource.trySetResult(crashlyticsReportWithSessionId);
        }
    }
}
