/*
 * Loads the dashboard of the cached contract and fills the dashboard screen from it. load shows a
 * progress indicator and requests the dashboard by subscription number. When body, result and
 * dashboard are all non-null, it stores the dashboard and updates the amount, promo vignette,
 * payment buttons, auto-collect, history, alerts and news banner in turn, then counts the load
 * toward the review prompt. The progress indicator is hidden on error and after every success. The
 * screen holder is cast to DashboardActivity throughout, so it must be one or the cast throws.
 */
package app.dashboard.load;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.dashboard.DashboardScreenHolder;
import app.dashboard.listeners.DashboardOpenClickListener;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.support.ReviewHelper;
import app.ui2.ContractActivity;
import app.util.SecurePrefs;

import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.android.veolia.screens.dashboard.view.DashboardActivity;
import com.obrazo.android.veolia.ui.sections.invoice.AmountSection;
import com.obrazo.veolia.med.R;

import java.util.List;

import retrofit2.Response;

public class DashboardLoader {
    public ContractActivity activity;
    public DashboardScreenHolder screenHolder;
    /**
     * Last loaded dashboard. The alert and auto-collect helpers read this field, so it is assigned
     * before they run.
     */
    public DashboardResponse.Result.TableauDeBord dashboard;


    public DashboardLoader(final ContractActivity activity, final DashboardScreenHolder screenHolder) {
        this.activity = activity;
        this.screenHolder = screenHolder;
    }

    public void load() {
        activity.toggleProgress(activity.contractsComponent.getContainer(),
                true);
        // getContract must already return a contract here; ContractCallback caches one before it
        // calls load.
        activity.executeTask(ApiClient.service.getDashboard(ContractCache.getInstance().getContract().subscriptionNumber),
                new ApiCallback<DashboardResponse>() {
                    @Override
                    public void onError(Response<DashboardResponse> response) {
                        activity.toggleProgress(activity.contractsComponent.getContainer(), false);
                    }

                    @Override
                    public void onSuccess(Response<DashboardResponse> response) {
                        if (response.body() != null) {
                            if (response.body().result != null) {
                                if (response.body().result.dashboard != null) {
                                    dashboard = response.body().result.dashboard;
                                    updateAmount(response.body().result.dashboard.amount);
                                    updateVignette(response.body().result.dashboard.blocType);
                                    if (dashboard.paiementSolde) {
                                        enableSoldPayment();
                                    }
                                    showAutoCollect();
                                    updateHistoryDatas(response.body().result.dashboard.consoSectionTitle, response.body().result.dashboard.historyDatas);
                                    // Both alert sections depend on the cached contract's
                                    // statementIndicator, not on any flag in the dashboard itself.
                                    boolean statementIndicator = ContractCache.getInstance().getContract().statementIndicator;
                                    showDernieresAlertes(statementIndicator);
                                    showAlertes(statementIndicator);
                                    showActu(response);
                                    triggerReviewIfNeeded();
                                }
                            }
                        }
                        // Runs whether or not the dashboard was present, so the progress indicator
                        // never stays on after a successful response.
                        activity.toggleProgress(activity.contractsComponent.getContainer(), false);
                    }
                });
    }

    /**
     * Increments a stored counter on each successful load and commits it synchronously. The
     * counter is never reset here, so from the tenth load on, every load asks for a review. For
     * example, a stored 9 becomes 10 and triggers a request, and a stored 10 becomes 11 and
     * triggers another.
     */
    private void triggerReviewIfNeeded() {
        ReviewHelper helper = ReviewHelper.getInstance();
        // the review is requested once the dashboard has been loaded ten times
        int count = SecurePrefs.getInstance(activity).prefs.getInt("should_show_in_app_review_count", 0) + 1;
        if (count >= 10) {
            helper.requestReview(activity);
        }
        SecurePrefs.getInstance(activity).getEditor().putInt("should_show_in_app_review_count", count).commit();
    }

    /**
     * Without actu or actualite, the banner gets setAlertBannerState(false, true).
     */
    private void showActu(Response<DashboardResponse> response) {
        // The title goes on the banner, and a click listener is added only when the url is
        // non-empty. setAlertBannerState receives (title present, url missing); for example, a set
        // title with an empty url gives (true, true) and no listener.
        if (response.body().result.dashboard.actu != null && response.body().result.dashboard.actu.actualite != null) {
            String titre = response.body().result.dashboard.actu.actualite.title;
            String url = response.body().result.dashboard.actu.actualite.url;
            DashboardActivity dashboardActivity = (DashboardActivity) screenHolder;
            dashboardActivity.alertBannerSection.setTitle(titre);
            if (url != null && !url.isEmpty()) {
                dashboardActivity.alertBannerSection.setOnClickListener(new DashboardOpenClickListener(dashboardActivity, titre, url));
            }
            ((DashboardActivity) screenHolder).setAlertBannerState(titre != null && !titre.isEmpty(), url == null || url.isEmpty());
        } else {
            ((DashboardActivity) screenHolder).setAlertBannerState(false, true);
        }
    }

    /**
     * Shows the alert call-to-action only when statements are enabled and no alerts are present.
     * When alerts exist, showDernieresAlertes displays them instead, and with statements off, both
     * stay hidden.
     */
    private void showAlertes(boolean statementEnabled) {
        boolean showAlertBtn = !dashboard.alertsPresent() && statementEnabled;
        ((DashboardActivity) screenHolder).alertBanner.setVisibility(showAlertBtn ? View.VISIBLE : View.GONE);
    }

    private void showDernieresAlertes(boolean statementEnabled) {
        boolean showLastAlert = dashboard.alertsPresent() && statementEnabled;
        AlertParentModel alerts = dashboard.alerts;
        DashboardActivity dashboardActivity = (DashboardActivity) screenHolder;
        // Data is set only when the section is shown, so a hidden section keeps whatever it held
        // before.
        if (showLastAlert) {
            dashboardActivity.alertSection.setData(alerts);
        }
        dashboardActivity.alertSection.setVisibility(showLastAlert ? View.VISIBLE : View.GONE);
    }

    private void showAutoCollect() {
        ((DashboardActivity) screenHolder).autoCollectGroup.setVisibility(dashboard.autoCollect ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only when the dashboard allows paying the balance. Both amount buttons grow to the
     * dp72 height with two text lines, the first gets the accent background, and the second
     * becomes visible.
     */
    private void enableSoldPayment() {
        DashboardActivity dashboardActivity = (DashboardActivity) screenHolder;
        AmountSection amountSection = dashboardActivity.amountSection;
        int size = amountSection.getDimensionSize(R.dimen.dp72);
        amountSection.button.setContainerHeight(size);
        amountSection.button.setMaxLines(2);
        amountSection.button.applyBackground(false, true, ContextCompat.getColor(amountSection.getContext(), R.color.colorAccent));
        amountSection.secondButton.setContainerHeight(size);
        amountSection.secondButton.setMaxLines(2);
        dashboardActivity.amountSection.secondButton.setVisibility(View.VISIBLE);
    }

    private void updateVignette(final String blocTypeRaw) {
        // A null type becomes empty so that toLowerCase and the string switch cannot throw. Every
        // load logs tap_bloc_pub with this value.
        String blocType = blocTypeRaw == null ? "" : blocTypeRaw;
        Bundle b = new Bundle();
        b.putString("pub", blocType);
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_bloc_pub", b);
        // Matching ignores case, so E-Facture selects the e-invoice vignette. Empty or unknown
        // types fall through to the simulation vignette, which is centred rather than end-aligned.
        switch (blocType.toLowerCase()) {
            case "e-facture": {
                ((DashboardActivity) screenHolder).updateVignette(
                        activity.getString(R.string.e_invoice_vignette_dashboard_activity),
                        ContextCompat.getColor(activity, R.color.default_app_green),
                        ContextCompat.getColor(activity, R.color.text_opposite_color),
                        activity.getDrawable(R.drawable.ic_vignette_einvoice),
                        ImageView.ScaleType.FIT_END
                );
                break;
            }
            case "pub-mensu": {
                ((DashboardActivity) screenHolder).updateVignette(
                        activity.getString(R.string.mensu_vignette_dashboard_activity),
                        ContextCompat.getColor(activity, R.color.bordauColor),
                        Color.WHITE,
                        activity.getDrawable(R.drawable.ic_banner_debit),
                        ImageView.ScaleType.FIT_END
                );
                break;
            }
            default: {
                ((DashboardActivity) screenHolder).updateVignette(
                        activity.getString(R.string.simulation_vignette_assumption_activity),
                        ContextCompat.getColor(activity, R.color.default_water_color),
                        ContextCompat.getColor(activity, R.color.defaultTextColor),
                        activity.getDrawable(R.drawable.ic_vignette_simulation),
                        ImageView.ScaleType.FIT_CENTER
                );
            }
        }
    }

    private void updateAmount(String amount) {
        // A missing or empty amount is shown as 0.
        if (amount == null || amount.isEmpty()) {
            amount = "0";
        }

        ((DashboardActivity) screenHolder).amountSection.setAmount(amount);
    }

    private void updateHistoryDatas(final String title, final List<DashboardResponse.Result.TableauDeBord.DerniersReleves> historyDatas) {
        // The history section is only ever made visible here, never hidden, so an empty or null
        // list leaves it as it was.
        if (historyDatas != null && historyDatas.size() > 0) {
            DashboardActivity dashboardActivity = (DashboardActivity) screenHolder;
            dashboardActivity.consoSection.setTitleValue(title);
            dashboardActivity.consoSection.setData(historyDatas);
            dashboardActivity.consoSection.setVisibility(View.VISIBLE);
        }
    }
}
