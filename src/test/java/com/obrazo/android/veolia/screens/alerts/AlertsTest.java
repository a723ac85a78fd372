/*
 * Exercises the consumption alerts: the list opened from the dashboard, the creation screen, the
 * history of one alert, and deleting it. Each test signs in through TestHost, opens the list and
 * waits until either the daily alert or its create banner is shown. Screens opened for a result
 * come from TestHost.next. Robolectric does not deliver results by itself, so returnTo waits for
 * the child to finish and passes its result code to the parent, after which the parent is expected
 * to reload from the server. The tests expect the server's store to start with a daily alert on
 * contract 3000101 and no monthly alert.
 */
package com.obrazo.android.veolia.screens.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obrazo.android.veolia.screens.alerts.create.view.CreateAlertActivity;
import com.obrazo.android.veolia.screens.alerts.history.view.AlertHistoryActivity;
import com.obrazo.android.veolia.screens.alerts.view.AlertsActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.android.veolia.ui.views.AlertView;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    @Before
    public void setUp() throws IOException {
        TestHost.start();
    }

    /** Signs in, opens the alerts from the dashboard's alert section and waits for the list. */
    private AlertsActivity openAlerts() {
        DashboardActivity dashboard = TestHost.login();
        // The alert section is shown only once the dashboard's data has loaded, so the click is
        // made on a loaded dashboard.
        TestHost.idleUntil(() -> dashboard.alertSection.getVisibility() == View.VISIBLE);
        dashboard.alertSection.button.performClick();
        AlertsActivity alerts = TestHost.next(AlertsActivity.class);
        // Either view being visible means the daily alert's state is known, so the list has loaded
        // what the server holds.
        TestHost.idleUntil(() -> alerts.dailyDetails.getVisibility() == View.VISIBLE
                || alerts.dailyBanner.getVisibility() == View.VISIBLE);
        return alerts;
    }

    /** Hands a finished screen's result to the screen that started it for a result, as the system does. */
    private static void returnTo(Activity parent, Activity child) {
        // The child's result code is set by the time it finishes, so waiting for isFinishing
        // ensures the code read next is final.
        TestHost.idleUntil(child::isFinishing);
        // receiveResult finds the request code by matching the child's own starting intent, so
        // this must be the intent the parent started; no data intent is passed.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), null);
    }

    /** Types a threshold in the creation screen and sends it. */
    private static void create(CreateAlertActivity create, String threshold) {
        create.quantityInput.input.setText(threshold);
        // No wait here: a refused threshold shows its error at once, and callers that send a valid
        // one wait for the screen to finish.
        create.button.performClick();
    }

    private static String text(AlertView view) {
        // Both texts joined, used only as assertion messages so a failure shows what the alert
        // view displayed.
        return view.limit.getText() + " " + view.limitHisto.getText();
    }

    @Test
    public void listShowsTheExistingAlertAndACreateBannerForTheOtherKind() {
        AlertsActivity alerts = openAlerts();
        assertEquals(View.GONE, alerts.dailyBanner.getVisibility());
        assertEquals(View.VISIBLE, alerts.monthlyBanner.getVisibility());
        assertEquals(View.GONE, alerts.monthlyDetails.getVisibility());
        AlertView daily = alerts.dailyDetails.dailyAlertView;
        assertTrue(text(daily), daily.limit.getText().toString().contains("450 L/j"));
        assertEquals(View.VISIBLE, daily.limitHisto.getVisibility());
        // The history line ending in " L" shows the alert already has readings over its threshold.
        assertTrue(text(daily), daily.limitHisto.getText().toString().endsWith(" L"));
    }

    @Test
    public void bannerCreatesTheMissingAlertAndTheListReloads() {
        AlertsActivity alerts = openAlerts();
        alerts.monthlyBanner.performClick();
        CreateAlertActivity create = TestHost.next(CreateAlertActivity.class);
        // Fifteen entered in the monthly creation screen should appear in the list as "15 m3/mois"
        // once it reloads.
        create(create, "15");
        returnTo(alerts, create);
        assertEquals(create.getString(R.string.success_creation_create_alert_activity), ShadowToast.getTextOfLatestToast());
        TestHost.idleUntil(() -> alerts.monthlyDetails.getVisibility() == View.VISIBLE);
        assertTrue(alerts.monthlyDetails.monthlyAlertView.limit.getText().toString().contains("15 m3/mois"));
        assertEquals(View.GONE, alerts.monthlyBanner.getVisibility());
        // The list also sets RESULT_OK after a change, so the screen that opened it can tell
        // something changed.
        assertEquals(Activity.RESULT_OK, shadowOf(alerts).getResultCode());
    }

    @Test
    public void emptyOrNonNumericThresholdShowsTheFieldErrorAndSendsNothing() {
        AlertsActivity alerts = openAlerts();
        alerts.monthlyBanner.performClick();
        CreateAlertActivity create = TestHost.next(CreateAlertActivity.class);
        // Empty, letters and a decimal are each refused by the same screen, which stays open
        // between tries.
        for (String threshold : new String[] {"", "12a", "1.5"}) {
            create(create, threshold);
            assertEquals(threshold, View.VISIBLE, create.quantityInput.errorMessage.getVisibility());
        }
        TestHost.idleUntil(() -> true);
        // After the looper runs, no progress bar and no finishing show that no request was started
        // for any of the three values.
        assertNotEquals(View.VISIBLE, create.progressBar.getVisibility());
        assertFalse(create.isFinishing());
    }

    @Test
    public void tappingAnAlertOpensItsHistoryOfReadingsOverTheThreshold() {
        AlertsActivity alerts = openAlerts();
        alerts.dailyDetails.performClick();
        AlertHistoryActivity history = TestHost.next(AlertHistoryActivity.class);
        // The adapter is set only once the history has loaded; rows appear only after layout,
        // hence the second wait below.
        TestHost.idleUntil(() -> history.historyList.getAdapter() != null);
        assertEquals("450 L/j", history.alertValue.getText().toString());
        assertEquals(View.GONE, history.noHistoryLabel.getVisibility());
        assertTrue(history.historyList.getAdapter().getItemCount() > 0);
        TestHost.idleUntil(() -> history.historyList.getChildCount() > 0);
        TextView first = history.historyList.getChildAt(0).findViewById(R.id.quantity);
        // Each history row shows a whole number of litres, such as "512 L".
        assertTrue(first.getText().toString(), first.getText().toString().matches("\\d+ L"));
    }

    @Test
    public void anAlertNeverExceededShowsTheNoHistoryLabel() {
        // Raising the stored threshold before the list opens means no reading exceeds it: no
        // history line in the list and the empty-history label in the history screen.
        TestHost.server().store().contract("3000101").alertes.get(0).seuil = "9999";
        AlertsActivity alerts = openAlerts();
        assertEquals(View.GONE, alerts.dailyDetails.dailyAlertView.limitHisto.getVisibility());
        alerts.dailyDetails.performClick();
        AlertHistoryActivity history = TestHost.next(AlertHistoryActivity.class);
        TestHost.idleUntil(() -> history.noHistoryLabel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.historyList.getVisibility());
    }

    @Test
    public void historyCreateButtonWarnsThenReplacesTheAlert() {
        AlertsActivity alerts = openAlerts();
        alerts.dailyDetails.performClick();
        AlertHistoryActivity history = TestHost.next(AlertHistoryActivity.class);
        history.findViewById(R.id.create_button).performClick();
        CreateAlertActivity create = TestHost.next(CreateAlertActivity.class);
        // The creation screen warns straight away that a daily alert exists; dismissing the
        // warning lets the test type a new threshold.
        DialogBuilder warning = (DialogBuilder) ShadowDialog.getLatestDialog();
        assertEquals(create.getString(R.string.daily_message_exist_dialog_create_alert_activity), warning.message.getText().toString());
        warning.dismiss();
        create(create, "500");
        // Results go back in order: creation to history, then history, which finishes after
        // receiving it, to the list.
        returnTo(history, create);
        returnTo(alerts, history);
        // The list reloads with the replacing threshold of 500 and keeps the create banner hidden.
        TestHost.idleUntil(() -> alerts.dailyDetails.dailyAlertView.limit.getText().toString().contains("500 L/j"));
        assertEquals(View.GONE, alerts.dailyBanner.getVisibility());
    }

    @Test
    public void trashIconConfirmsThenDeactivatesTheAlert() {
        AlertsActivity alerts = openAlerts();
        alerts.dailyDetails.performClick();
        AlertHistoryActivity history = TestHost.next(AlertHistoryActivity.class);
        history.rightHeaderIcon.performClick();
        DialogBuilder confirm = (DialogBuilder) ShadowDialog.getLatestDialog();
        // Confirming the trash dialog deactivates the alert and finishes the history screen with
        // RESULT_OK.
        confirm.button.performClick();
        returnTo(alerts, history);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        TestHost.idleUntil(() -> alerts.dailyBanner.getVisibility() == View.VISIBLE);
        // With the daily alert gone, the list shows its create banner and hides its details.
        assertEquals(View.GONE, alerts.dailyDetails.getVisibility());
    }
}
