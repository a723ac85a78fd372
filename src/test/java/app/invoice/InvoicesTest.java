/*
 * Drives the invoice summary screen under Robolectric against the stub server, checking what the
 * screen draws from the server's invoice detail and where its buttons lead. Each test reaches the
 * summary through Screens.openSummary, which signs in and opens the first contract. Each then
 * waits with TestHost.idleUntil, because answers arrive asynchronously. One test wraps
 * ApiClient.service in dynamic proxies to trim the detail answer before the screen sees it, and
 * restores the real service afterwards. Later steps call TestHost.goOffline so that the same
 * clicks end on the generic error dialog.
 */
package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrazo.android.veolia.io.response.InvoiceDetailResponse;
import com.obrazo.android.veolia.screens.billinghistory.view.BillingHistoryActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.screens.invoicehistory.view.InvoiceHistoryActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stub.server.StubServer;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    /**
     * Set before every test, and used to read expectations from the same store the stub answers
     * from, so they follow its data rather than copies of it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.start();
    }

    /**
     * Reads the text of a TextView inside a list row. A wrong id throws: ClassCastException for
     * another view type, NullPointerException when nothing has that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsBalanceModeSectionsBankAndOffer() {
        InvoiceActivity summary = Screens.openSummary(0);
        // The invoice section turning visible is the sign that the detail answer has been applied;
        // asserting earlier would read empty views.
        TestHost.idleUntil(() -> summary.invoiceSection.getVisibility() == View.VISIBLE);
        // The amount shows a comma decimal and a trailing euro sign, so 125.8 reads "125,8 €".
        assertEquals("125,8 €", summary.amountSection.priceText.getText().toString());
        assertEquals("Prélèvement à l'échéance (le 10 du mois)", summary.amountSection.paymentTypeText.getText().toString());
        assertEquals(View.VISIBLE, summary.amountSection.secondButton.getVisibility());
        assertEquals("Mes dernières factures", summary.invoiceSection.title.getText().toString());
        // These counts, five invoices and nine operations, are the same ones the two history
        // screens report further down.
        assertEquals(5, summary.invoiceSection.recyclerView.getAdapter().getItemCount());
        assertEquals(9, summary.operationsSection.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, summary.bankInfosSection.getVisibility());
        assertEquals("FR76XXXXXXXXXXXXXXXXXXX7842", summary.bankInfosSection.ibanLabel.value.getText().toString());
        assertEquals(View.VISIBLE, summary.banner.getVisibility());
        assertEquals("Passez à la facture électronique", summary.banner.label.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void summaryTitlesSingularEmptySectionsHiddenAndUnknownOfferWithoutBanner() {
        // The stub only answers known offers and full lists: this answer is changed on its way.
        ApiService real = ApiClient.service;
        // Every ApiService method is forwarded to the real service, and only the Call returned by
        // getInvoiceDetail is wrapped.
        ApiClient.service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, (p, m, a) -> {
            Object result = m.invoke(real, a);
            if (!m.getName().equals("getInvoiceDetail")) {
                return result;
            }
            Call<InvoiceDetailResponse> call = (Call<InvoiceDetailResponse>) result;
            // The Call proxy forwards everything but enqueue, so a synchronous execute would get
            // the untouched body. Only enqueue, which the screen uses here, sees the edits.
            return Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("enqueue")) {
                    return m2.invoke(call, a2);
                }
                Callback<InvoiceDetailResponse> callback = (Callback<InvoiceDetailResponse>) a2[0];
                call.enqueue(new Callback<InvoiceDetailResponse>() {
                    @Override
                    public void onResponse(Call<InvoiceDetailResponse> c, Response<InvoiceDetailResponse> r) {
                        // The parsed body is edited in place before the screen's callback gets it.
                        // Keeping one invoice makes the title singular, an empty operations list
                        // hides that section, and an unrecognised pub hides the banner.
                        InvoiceDetailResponse.Result.InvoiceDetail detail = r.body().result.invoiceDetail;
                        detail.invoices = detail.invoices.subList(0, 1);
                        detail.operations = new ArrayList<>();
                        detail.pub = "pub-inconnue";
                        callback.onResponse(c, r);
                    }

                    @Override
                    public void onFailure(Call<InvoiceDetailResponse> c, Throwable t) {
                        callback.onFailure(c, t);
                    }
                });
                // Call.enqueue is void, so the handler's return value is ignored.
                return null;
            });
        });
        // ApiClient.service is static, so the finally block restores the real service even when an
        // assertion fails; otherwise the proxy would carry into later tests.
        try {
            InvoiceActivity summary = Screens.openSummary(0);
            TestHost.idleUntil(() -> summary.invoiceSection.getVisibility() == View.VISIBLE);
            assertEquals("Ma dernière facture", summary.invoiceSection.title.getText().toString());
            assertEquals(View.GONE, summary.operationsSection.getVisibility());
            assertEquals(View.GONE, summary.banner.getVisibility());
        } finally {
            ApiClient.service = real;
        }
    }

    @Test
    public void invoiceHistoryListsDateAndAmount() {
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.invoiceSection.getVisibility() == View.VISIBLE);
        // TestHost.next returns the activity that this click started.
        summary.invoiceSection.button.performClick();
        InvoiceHistoryActivity history = TestHost.next(InvoiceHistoryActivity.class);
        TestHost.idleUntil(() -> history.recyclerView.getAdapter() != null);
        View first = Screens.row(history.recyclerView, 0);
        // The date comes from the store's invoice 71000105 of contract 3000101, and its amount of
        // 125,8 € shows that this invoice is the first row.
        assertEquals(server.store().invoice(server.store().contract("3000101"), "71000105").date, text(first, R.id.date));
        assertEquals("125,8 €", text(first, R.id.price));
        assertEquals(5, history.recyclerView.getAdapter().getItemCount());

        // With no network the history ends on the generic error, its progress gone.
        TestHost.goOffline();
        summary.invoiceSection.button.performClick();
        InvoiceHistoryActivity offline = TestHost.next(InvoiceHistoryActivity.class);
        // The failure arrives asynchronously, so the test waits until a dialog is actually showing
        // before reading it.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(summary.getString(R.string.message_error_message_generic),
                ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString());
        // The progress bar must be hidden once the error is reached, not left spinning behind the
        // dialog.
        assertEquals(View.GONE, offline.progressBar.getVisibility());
    }

    @Test
    public void operationsHistoryListsDateAndAmount() {
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.operationsSection.getVisibility() == View.VISIBLE);
        summary.operationsSection.button.performClick();
        BillingHistoryActivity operations = TestHost.next(BillingHistoryActivity.class);
        TestHost.idleUntil(() -> operations.recyclerView.getAdapter() != null);
        View first = Screens.row(operations.recyclerView, 0);
        // The row's info text carries other lines before the invoice number, so only the final
        // line is checked.
        assertTrue(text(first, R.id.op_infos).endsWith("\nFacture n° 71000105"));
        assertEquals("125,8 €", text(first, R.id.op_price));
        assertEquals(9, operations.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void invoicePdfOpensInAViewerOrSaysToInstallOne() {
        InvoiceActivity summary = Screens.openSummary(0);
        TestHost.idleUntil(() -> summary.invoiceSection.getVisibility() == View.VISIBLE);
        // Clicking an invoice row downloads its PDF into the app's external files directory and
        // starts an ACTION_VIEW intent on a content URI for that file.
        Screens.row(summary.invoiceSection.recyclerView, 0).performClick();
        Intent view = TestHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.obrazo.veolia.med/external_files/invoice_preview.pdf", view.getData().toString());
        // A non-empty file shows that the bytes were written before the viewer was asked to open
        // them.
        assertTrue(new File(summary.getExternalFilesDir(null), "invoice_preview.pdf").length() > 0);

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, which leads the screen to its install-a-reader toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.row(summary.invoiceSection.recyclerView, 1).performClick();
        TestHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Installez une application de lecture PDF pour ouvrir la facture", ShadowToast.getTextOfLatestToast());

        // With no network the download ends on the generic error, its progress gone.
        TestHost.goOffline();
        // Row 0 downloaded fine a moment ago; offline, the same click must end on the error dialog
        // instead.
        Screens.row(summary.invoiceSection.recyclerView, 0).performClick();
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(summary.getString(R.string.message_error_message_generic),
                ((DialogBuilder) ShadowDialog.getLatestDialog()).message.getText().toString());
        assertEquals(View.GONE, summary.progressBar.getVisibility());
    }
}
