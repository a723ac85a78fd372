/*
 * Handles a tap on the chart's info control. It logs the tap_info_legende analytics event, then
 * builds and shows a dialog with the water graph legend text and the telereleve legend banner
 * image.
 */
package app.assumption.details.listener;

import android.view.View;

import app.analytics.AnalyticsHelper;

import com.obrazo.android.veolia.screens.assumption.details.view.WaterGraphActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

/**
 * Logs the legend tap and shows the chart legend dialog
 */
public final class WaterGraphInfoListener implements View.OnClickListener {

    public final WaterGraphActivity activity;

    public WaterGraphInfoListener(WaterGraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The event is logged with no parameters, before the dialog is built.
        AnalyticsHelper.getInstance(activity).firebaseAnalytics.logEvent("tap_info_legende", null);
        // A new builder is created on every tap, and nothing is kept between taps.
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setMessageText(activity.getString(R.string.chart_legend_water_graph_activity));
        builder.setBannerImageResource(R.drawable.legende_telereleve);
        builder.show();
    }
}
