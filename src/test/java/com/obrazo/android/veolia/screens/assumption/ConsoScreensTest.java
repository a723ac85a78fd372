/*
 * Covers the consumption screens: the consumption summary opened from the dashboard menu, and the
 * month's water graph with chart, table and legend. It also covers the meter reading form with its
 * success and confirm dialogs, the torch switched from its header icon, and the tips page. setUp
 * signs in and waits for the contract list in ContractCache. Each test picks a contract by saving
 * it into that cache before opening a screen: index 0 for the contract read remotely and index 1
 * for the one read by hand. Screens are taken from TestHost.next or built with Robolectric from
 * the recorded intent, and navigation is checked by reading the next started intent.
 */
package com.obrazo.android.veolia.screens.assumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.TorchState;

import com.obrazo.android.veolia.screens.assumption.collect.view.CollectConsumptionActivity;
import com.obrazo.android.veolia.screens.assumption.details.view.WaterGraphActivity;
import com.obrazo.android.veolia.screens.assumption.view.AssumptionActivity;
import com.obrazo.android.veolia.screens.cyrolix.view.CyroLixActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.assumption.details.water.WaterGraphPresenter;
import app.cache.ContractCache;
import app.support.CameraPermissionHelper;
import app.support.IntentFactory;
import app.ui.charts.BarMarkerView;
import app.util.UrlConstants;
import testing.TestHost;

/** The consumption screens: consumption, water graph, meter reading with torch, tips. */
@RunWith(RobolectricTestRunner.class)
public class ConsoScreensTest {
    /**
     * The signed-in dashboard, used as the context for saveContract and as the screen the menu and
     * banner clicks start from.
     */
    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        dashboard = TestHost.login();
        // The contract list is filled asynchronously after login; the helpers index into it, which
        // would throw before it loads.
        TestHost.idleUntil(() -> ContractCache.getInstance().contracts != null);
    }

    /** Opens the consumption screen from the menu, as the contract picked in the sheet. */
    private AssumptionActivity openConsumption(int contract) {
        // Makes the chosen contract the current one before the menu row is tapped, so the
        // consumption screen opens on it.
        ContractCache.getInstance().saveContract(dashboard, ContractCache.getInstance().contracts.get(contract));
        click(dashboard.findViewById(R.id.assumption_row));
        AssumptionActivity screen = TestHost.next(AssumptionActivity.class);
        // The chart's bar data is set once the readings arrive, so a null check tells the load has
        // finished.
        TestHost.idleUntil(() -> screen.consoSection.consoChart.getBarData() != null);
        return screen;
    }

    /** A tap, then the main looper runs (a bound click takes one tap until it has). */
    private static void click(View view) {
        view.performClick();
        TestHost.idleUntil(() -> true);
    }

    private static String label(BarChart chart, int x) {
        // The axis formatter turns a bar index into its label; for the remote contract, index 11,
        // the last of twelve months, gives "déc.".
        return chart.getXAxis().getValueFormatter().getFormattedValue(x);
    }

    @Test
    public void consumptionScreenOfARemoteReadContract() throws Exception {
        AssumptionActivity screen = openConsumption(0);

        // Twelve months of readings, one month label each, the alert section of its daily alert.
        assertEquals(12, screen.consoSection.consoChart.getBarData().getEntryCount());
        assertEquals("Votre consommation des 12 derniers mois", screen.consoSection.title.getText().toString());
        assertEquals("déc.", label(screen.consoSection.consoChart, 11));
        // The remote contract has a daily alert, so its section shows and the create banner stays
        // hidden.
        assertEquals(View.VISIBLE, screen.alertSection.getVisibility());
        assertEquals(View.GONE, screen.alertBanner.getVisibility());

        click(screen.simulationVignette);
        Intent web = TestHost.nextStarted();
        assertEquals(WebviewGenericActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(UrlConstants.simulatorUrl, web.getStringExtra("url_intent"));
        // Beyond the extra, the simulator URL is fetched and must answer 200 with the expected
        // page heading.
        assertTrue(TestHost.fetch(UrlConstants.simulatorUrl).matches("(?s)200 .*<h1>Simuler ma facture</h1>.*"));

        click(screen.consoSection.button);
        Intent graph = TestHost.nextStarted();
        assertEquals(WaterGraphActivity.class.getName(), graph.getComponent().getClassName());
        // The water graph receives the statement's date string as its extra and uses it to pick
        // the month it shows.
        assertEquals(screen.consoSection.statement.date, graph.getStringExtra("date_intent"));

        click(screen.assumptionVignette);
        assertEquals(CyroLixActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void consumptionScreenOfAContractReadByHand() {
        AssumptionActivity screen = openConsumption(1);

        // The recent readings with the server's labels, a marker on tap, no alerts, the invoices.
        assertEquals(3, screen.consoSection.consoChart.getBarData().getEntryCount());
        // On the hand-read contract the labels are the server's month/year strings; index 2 is the
        // last of its three readings.
        assertEquals("09/2026", label(screen.consoSection.consoChart, 2));
        assertTrue(screen.consoSection.consoChart.getMarker() instanceof BarMarkerView);
        assertEquals(View.GONE, screen.alertSection.getVisibility());
        assertEquals(View.GONE, screen.alertBanner.getVisibility());

        click(screen.consoSection.button);
        // On this contract the same section button opens the invoices instead of the water graph.
        assertEquals(InvoiceActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
    }

    private WaterGraphActivity openWaterGraph(String date) {
        // Building the intent with IntentFactory lets a test open the graph on any date without
        // going through the consumption screen.
        Intent intent = IntentFactory.getInstance().getWaterGraphDetailsActivityIntent(dashboard, date);
        WaterGraphActivity graph = Robolectric.buildActivity(WaterGraphActivity.class, intent).setup().get();
        // A non-null adapter means the month's readings have arrived.
        TestHost.idleUntil(() -> graph.recyclerView.getAdapter() != null);
        return graph;
    }

    private static void reload(WaterGraphActivity graph, int chevron) {
        // Clearing the adapter first makes the wait below end only when the new month's data sets
        // a fresh one; otherwise the old adapter would satisfy it at once.
        graph.recyclerView.setAdapter(null);
        click(graph.findViewById(chevron));
        TestHost.idleUntil(() -> graph.recyclerView.getAdapter() != null);
    }

    @Test
    public void waterGraphOfAMonth() {
        WaterGraphActivity graph = openWaterGraph("14/12/2026");

        // One bar a day read, the month's total.
        assertEquals("Décembre 2026", graph.date.getText().toString());
        assertTrue(graph.quantity.getText().toString().endsWith(" m³"));
        // The test expects 14 bars and 14 table rows for the date passed, one per day read.
        assertEquals(14, graph.barChart.getBarData().getEntryCount());
        assertEquals(14, graph.recyclerView.getAdapter().getItemCount());

        // A tapped bar shows its marker with the day's consumption.
        tap(graph.barChart, graph.barChart.getWidth() / 2f, graph.barChart.getHeight() / 2f);
        assertTrue(graph.barChart.valuesToHighlight());
        // Drawing onto an off-screen bitmap runs the chart's draw pass, which fills the marker's
        // views for the highlighted bar; without it their text would not be set.
        graph.barChart.draw(new Canvas(Bitmap.createBitmap(graph.barChart.getWidth(), graph.barChart.getHeight(), Bitmap.Config.ARGB_8888)));
        BarMarkerView marker = (BarMarkerView) graph.barChart.getMarker();
        assertTrue(marker.dateView.getText().toString().endsWith(" décembre"));
        assertTrue(marker.quantityView.getText().toString().endsWith(" L"));

        // The table and back, the legend.
        click(graph.findViewById(R.id.table_image));
        assertEquals(View.VISIBLE, graph.recyclerView.getVisibility());
        assertEquals(View.GONE, graph.barChart.getVisibility());
        click(graph.findViewById(R.id.graph_image));
        assertEquals(View.VISIBLE, graph.barChart.getVisibility());
        click(graph.rightHeaderIcon);
        DialogBuilder legend = (DialogBuilder) ShadowDialog.getLatestDialog();
        assertEquals(graph.getString(R.string.chart_legend_water_graph_activity), legend.message.getText().toString());

        // The month before.
        reload(graph, R.id.chevron_left);
        assertEquals("Novembre 2026", graph.date.getText().toString());
        // The month before has a full set of 30 daily bars.
        assertEquals(30, graph.barChart.getBarData().getEntryCount());
    }

    @Test
    public void nextMonthCrossesTheYear() {
        WaterGraphActivity graph = openWaterGraph("14/12/2026");
        reload(graph, R.id.chevron_right);
        // Moving right from month 12 rolls the presenter's currentMonth over to month 01 of the
        // next year.
        assertEquals("01-2027", ((WaterGraphPresenter) graph.presenter).currentMonth);
        assertEquals("Janvier 2027", graph.date.getText().toString());
        // No readings yet: the no-data text, no bars.
        assertEquals(graph.getString(R.string.no_data_water_graph_activity), graph.quantity.getText().toString());
        // With no readings the chart gets no bar data at all, not an empty set.
        assertNull(graph.barChart.getBarData());
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share a start time and the up follows 50 ms later, well under the long-press
        // timeout, so the chart reads a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the meter reading from the dashboard's reading banner, on the contract read by hand. */
    private ActivityController<CollectConsumptionActivity> openMeterReading() {
        // Index 1 is the contract read by hand; the reading banner then starts the form for a
        // result.
        ContractCache.getInstance().saveContract(dashboard, ContractCache.getInstance().contracts.get(1));
        click(dashboard.autoCollectView);
        ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
        // The request code is checked so the form's result returns to the dashboard under the code
        // it expects.
        assertEquals(CollectConsumptionActivity.REQUEST_CODE, started.requestCode);
        // The controller is returned, not the activity, so the torch test can later pause and stop
        // the screen.
        return Robolectric.buildActivity(CollectConsumptionActivity.class, started.intent).setup();
    }

    private static DialogBuilder submit(CollectConsumptionActivity screen, String index) {
        // getLatestDialog keeps returning a dismissed dialog, so the one shown before the click is
        // kept and the wait ends only when a different one appears; the cast expects a
        // DialogBuilder.
        Dialog shown = ShadowDialog.getLatestDialog();
        screen.collectInput.input.setText(index);
        click(screen.button);
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != shown);
        return (DialogBuilder) ShadowDialog.getLatestDialog();
    }

    @Test
    public void meterReadingIsSent() {
        CollectConsumptionActivity screen = openMeterReading().get();

        click(screen.button);
        // An empty field shows its error straight away and sends nothing.
        assertEquals(View.VISIBLE, screen.collectInput.errorMessage.getVisibility());

        DialogBuilder success = submit(screen, "950");
        assertEquals(screen.getString(R.string.title_success_dialog_collect_comsumption_activity), success.title.getText().toString());
        // RESULT_OK is already set while the success dialog shows; its button then closes the
        // screen.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        click(success.button);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void indexBelowTheLastReadingIsConfirmedFirst() {
        CollectConsumptionActivity screen = openMeterReading().get();

        DialogBuilder confirm = submit(screen, "800");
        assertTrue(confirm.message.getText().toString().startsWith("L'index saisi (800 m³)"));
        // button2 dismisses the dialog and leaves the screen open, so the index can be corrected.
        click(confirm.button2);
        assertFalse(confirm.isShowing());
        assertFalse(screen.isFinishing());

        // The field emptied while the server answered: proceeding shows the field's error.
        confirm = submit(screen, "800");
        screen.collectInput.input.setText("");
        // Confirming checks the field as it is now: cleared, it closes the dialog and shows the
        // field error instead of sending.
        click(confirm.button);
        assertFalse(confirm.isShowing());
        assertEquals(View.VISIBLE, screen.collectInput.errorMessage.getVisibility());

        confirm = submit(screen, "800");
        // A final copy, since the lambda below cannot capture confirm, which is reassigned above.
        DialogBuilder confirmed = confirm;
        click(confirm.button);
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != confirmed);
        assertEquals(screen.getString(R.string.title_success_dialog_collect_comsumption_activity),
                ((DialogBuilder) ShadowDialog.getLatestDialog()).title.getText().toString());
    }

    private static int torch() {
        // Reads the torch state from the camera held by the CameraPermissionHelper singleton;
        // getValue gives the LiveData's current value, unboxed for the comparison.
        return CameraPermissionHelper.getInstance().camera.getCameraInfo().getTorchState().getValue();
    }

    private static int icon(ImageView view) {
        // The resource id the header icon's drawable came from, compared with the raw ids asserted
        // below.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void torchFollowsTheHeaderIcon() {
        ActivityController<CollectConsumptionActivity> controller = openMeterReading();
        CollectConsumptionActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.rightHeaderIcon.getVisibility());

        // The camera permission is asked first; once granted the torch goes on.
        click(screen.rightHeaderIcon);
        // The first tap only asks for the camera permission under this request code and leaves the
        // torch off.
        assertEquals(10090, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(TorchState.OFF, torch());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no permission dialog, so the grant is made on the application and the
        // answer delivered by calling onRequestPermissionsResult directly.
        screen.onRequestPermissionsResult(10090, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(TorchState.ON, torch());
        assertEquals(0x7f0800b9, icon(screen.rightHeaderIcon));

        click(screen.rightHeaderIcon);
        assertEquals(TorchState.OFF, torch());
        assertEquals(0x7f0800ba, icon(screen.rightHeaderIcon));

        // Leaving the screen puts the torch out.
        click(screen.rightHeaderIcon);
        assertEquals(TorchState.ON, torch());
        // Pausing and stopping the screen through its controller must put the torch out, even
        // though it was on.
        controller.pause().stop();
        assertEquals(TorchState.OFF, torch());
    }

    @Test
    public void tipsPageLoadsInTheWebView() {
        CyroLixActivity tips = Robolectric.buildActivity(CyroLixActivity.class).setup().get();
        // The page loads after the fragment's web view is set up, so the test waits for a loaded
        // URL, which must be the test server's base URL plus the tips path.
        TestHost.idleUntil(() -> shadowOf(tips.webviewFragment.webView).getLastLoadedUrl() != null);
        assertEquals(TestHost.server().baseUrl() + "/pages/conso-malin", shadowOf(tips.webviewFragment.webView).getLastLoadedUrl());
    }
}
