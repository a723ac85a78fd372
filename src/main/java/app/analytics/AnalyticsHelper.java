package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Wraps the Firebase analytics client. getInstance shares one instance across the whole process.
 */
public class AnalyticsHelper {

    public FirebaseAnalytics firebaseAnalytics;
    public Activity activity;
    public static AnalyticsHelper instance;

    /**
     * Each event carries exactly one string parameter, stored under key.
     */
    public void logEvent(String event, String key, String value)
    {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);

        // Log the bundle in your analytics system
        firebaseAnalytics.logEvent(event, bundle);
    }

    /** A tap on a bar of the consumption chart, which opens its details. */
    public void logTapChartDetail()
    {
        firebaseAnalytics.logEvent("tap_detail_graph", null);
    }

    /** A tap on the button that opens the personal information form. */
    public void logTapModifyUserData()
    {
        firebaseAnalytics.logEvent("tap_modifier_infos", null);
    }

    public AnalyticsHelper(Activity activity)
    {
        this.activity = activity;
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * One instance serves every screen; each call makes its activity the one the screen events
     * name, so no earlier screen is held.
     */
    public static AnalyticsHelper getInstance(Activity activity)
    {
        if (instance == null) {
            instance = new AnalyticsHelper(activity);
        }
        instance.activity = activity;

        return instance;
    }


}
