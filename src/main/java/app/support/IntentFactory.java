/*
 * Builds the Intents that open the app's screens and external URLs; each method only returns the
 * Intent, and the caller starts it. Extras are keyed by fixed strings that the target activities
 * must read back under the same keys. Several keys, such as title_intent, button_label_intent and
 * alert_type_intent, are shared between screens. One instance is created on the first getInstance
 * call.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obrazo.android.veolia.screens.alerts.create.view.CreateAlertActivity;
import com.obrazo.android.veolia.screens.alerts.history.view.AlertHistoryActivity;
import com.obrazo.android.veolia.screens.alerts.view.AlertsActivity;
import com.obrazo.android.veolia.screens.assumption.details.view.WaterGraphActivity;
import com.obrazo.android.veolia.screens.bankinfos.view.BankInfoActivity;
import com.obrazo.android.veolia.screens.billinghistory.view.BillingHistoryActivity;
import com.obrazo.android.veolia.screens.cityselector.view.CitySelectorActivity;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.screens.efacture.view.EFactureActivity;
import com.obrazo.android.veolia.screens.invoice.view.InvoiceActivity;
import com.obrazo.android.veolia.screens.invoicehistory.view.InvoiceHistoryActivity;
import com.obrazo.android.veolia.screens.payinvoice.view.PayInvoicesActivity;
import com.obrazo.android.veolia.screens.subscribe.view.SubscribeActivity;
import com.obrazo.android.veolia.screens.updatebankinfo.view.UpdateBankInfoActivity;
import com.obrazo.android.veolia.screens.updateinfo.view.UpdateInfoActivity;
import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;

public class IntentFactory {
    public static IntentFactory instance;

    public static IntentFactory getInstance() {
        if (instance == null) {
            instance = new IntentFactory();
        }
        return instance;
    }

    public Intent createDashboardIntent(Context context) {
        // Every activity already in the task is finished, so pressing back on the dashboard does
        // not return to them.
        return new Intent(context, DashboardActivity.class)
                // starts the dashboard as the root of a fresh task
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public Intent createViewIntent(String url) {
        // No target class is set, so the system picks an app that can handle the URL; if none can,
        // startActivity throws ActivityNotFoundException.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public Intent createAlertHistoryIntent(Context context, String id, String threshold,
                                           String units, String type) {
        // The four values travel as String extras under their own keys, and a null argument is
        // stored as a null extra.
        return new Intent(context, AlertHistoryActivity.class)
                .putExtra("id_intent", id)
                .putExtra("seuil_intent", threshold)
                .putExtra("unit_intent", units)
                .putExtra("alert_type_intent", type);
    }

    public Intent createAlertsIntent(Context context) {
        return new Intent(context, AlertsActivity.class);
    }

    public Intent createBankInfoIntent(Context context, String title, String label) {
        // Uses the same title and button label keys as createSubscribeIntent and
        // createUpdateBankInfoIntent.
        return new Intent(context, BankInfoActivity.class)
                .putExtra("title_intent", title)
                .putExtra("button_label_intent", label);
    }

    public Intent createCitySelectorIntent(Context context) {
        return new Intent(context, CitySelectorActivity.class);
    }

    public Intent createContactIntent(Context context) {
        return new Intent(context, ContactActivity.class);
    }

    public Intent createCreateAlertIntent(Context context, boolean exists, String alertType) {
        // exists is stored as a boolean extra, so the receiver must read it with getBooleanExtra;
        // the alert type shares its key with createAlertHistoryIntent.
        return new Intent(context, CreateAlertActivity.class)
                .putExtra("exist_intent", exists)
                .putExtra("alert_type_intent", alertType);
    }

    public Intent createEFactureIntent(Context context) {
        return new Intent(context, EFactureActivity.class);
    }

    public Intent createInvoiceIntent(Context context) {
        return new Intent(context, InvoiceActivity.class);
    }

    public Intent createPayInvoicesIntent(Context context, String subscriptionNumber,
                                          String captcha, String label) {
        // The subscription number goes under contract_intent, and button_label_intent is the same
        // key the bank info and subscribe intents use.
        return new Intent(context, PayInvoicesActivity.class)
                .putExtra("contract_intent", subscriptionNumber)
                .putExtra("captcha_intent", captcha)
                .putExtra("button_label_intent", label);
    }

    public Intent createSubscribeIntent(Context context, String title, String label) {
        return new Intent(context, SubscribeActivity.class)
                .putExtra("title_intent", title)
                .putExtra("button_label_intent", label);
    }

    public Intent createUpdateBankInfoIntent(Context context, String title, String label) {
        return new Intent(context, UpdateBankInfoActivity.class)
                .putExtra("title_intent", title)
                .putExtra("button_label_intent", label);
    }

    public Intent createWebviewIntent(Context context, String title, String url) {
        // Both title and url are plain String extras; unlike createViewIntent, the url is not
        // parsed here.
        return new Intent(context, WebviewGenericActivity.class)
                .putExtra("title_intent", title)
                .putExtra("url_intent", url);
    }

    public Intent createAllInvoicesIntent(Context context) {
        return new Intent(context, InvoiceHistoryActivity.class);
    }

    public Intent createBillingHistoryIntent(Context context) {
        return new Intent(context, BillingHistoryActivity.class);
    }

    /**
     * This method and the next one use a get prefix but, like the create methods, only build the
     * Intent without starting it.
     */
    public Intent getUpdateInformationActivityIntent(Context context) {
        return new Intent(context, UpdateInfoActivity.class);
    }

    public Intent getWaterGraphDetailsActivityIntent(Context context, String date) {
        // date_intent is the reading date, read by the water graph screen as the month to show.
        return new Intent(context, WaterGraphActivity.class)
                .putExtra("date_intent", date);
    }
}
