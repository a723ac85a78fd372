/*
 * Shared helper, reached through getInstance or getFormatter, that renders numbers, amounts and
 * dates in French style, rewrites units, checks dates, logs the title screens' main tap and ends
 * the user session. All date work goes through parse, which yields null rather than throwing, so
 * callers get null or false for bad input. Every session end, whether from logout, a failed
 * refresh or handleFailure, clears stored tokens and caches before restarting at sign-in.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsHelper;
import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.network.ApiClient;
import app.ui2.BaseTitleActivity;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Formats numbers, amounts, dates and units for display (French conventions), records the main
 * button action of title screens and ends the session.
 */
public class ActionTracker {
    public static ActionTracker instance;

    /**
     * Lazily created and reused; getFormatter returns this same object.
     */
    public static ActionTracker getInstance() {
        if (instance == null) {
            instance = new ActionTracker();
        }
        return instance;
    }

    public static ActionTracker getFormatter() {
        return getInstance();
    }

    /**
     * Up to two decimals, trailing zeros dropped, e.g. 1234.5 gives "1 234,5".
     */
    public String formatNumber(float value) {
        return format("#,##0.##", value);
    }

    /**
     * Always two decimals, e.g. 12.5 gives "12,50".
     */
    public String formatAmount(float value) {
        return format("#,##0.00", value);
    }

    private String format(String pattern, float value) {
        // French symbols give a comma as decimal separator and the French grouping character
        // between thousands; a new formatter is built on each call.
        DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.FRANCE));
        // HALF_UP rounds ties away from zero: 0.125 gives "0,13" through formatAmount, where the
        // default HALF_EVEN would give "0,12".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * Rewrites value from inPattern to outPattern, e.g. "05/01/2024" from "dd/MM/yyyy" to
     * "MMMM yyyy" gives "janvier 2024". Null when value doesn't parse.
     */
    public String formatDate(String inPattern, String value, String outPattern) {
        Date date = parse(inPattern, value);
        // Locale.FRENCH supplies French month and day names for the output; a null parse result is
        // passed on as null instead of being formatted.
        return date == null ? null : new SimpleDateFormat(outPattern, Locale.FRENCH).format(date);
    }

    /**
     * Writes m3 as m³. The axis shows a volume, so the unit of a rate loses its part after "/",
     * e.g. "m3/j" gives "m³" on an axis and "m³/j" elsewhere.
     */
    public String formatUnit(boolean axis, String unit) {
        // A null unit gives an empty string, so callers can concatenate the result without a
        // check.
        if (unit == null) return "";
        String formatted = unit.replace("m3", "m³");
        int slash = formatted.indexOf("/");
        // The slash is searched after the replacement; "m³" has the same length as "m3", so "m3/j"
        // has its slash at index 2 and the axis gets "m³". Without a slash both cases return the
        // whole string.
        return axis && slash >= 0 ? formatted.substring(0, slash) : formatted;
    }

    /**
     * True when date is a real date written in pattern.
     */
    public boolean isValidDate(String pattern, String date) {
        return parse(pattern, date) != null;
    }

    /**
     * True when date, written in pattern, falls in the current month of the current year.
     */
    public boolean isCurrentMonth(String pattern, String date) {
        Date parsed = parse(pattern, date);
        if (parsed == null) return false;
        // Both calendars use the default time zone; the year is compared too, so the same month of
        // another year is rejected.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        Calendar now = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    private Date parse(String pattern, String value) {
        // A null value returns null here instead of reaching SimpleDateFormat, which would throw.
        if (value == null) return null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.FRENCH);
        // Strict parsing rejects impossible dates, e.g. a 31st of February fails instead of
        // rolling over into March.
        dateFormat.setLenient(false);
        try {
            return dateFormat.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Records a tap on the screen's main button, with the button's label.
     */
    public void track(BaseTitleActivity activity) {
        AnalyticsHelper.getInstance(activity).logEvent("tap_action", "label", activity.getButtonLabel());
    }

    /**
     * Tells the server, then ends the session once it has answered, so the request still carries
     * the token.
     */
    public void logout(final Context context) {
        // The call is asynchronous and both callbacks end the session, so the user is signed out
        // even when the server can't be reached.
        ApiClient.service.logout().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                endSession(context);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                endSession(context);
            }
        });
    }

    /**
     * The token could not be refreshed: the user signs in again.
     */
    public void onRefreshFailed(Context context) {
        endSession(context);
    }

    /**
     * Same session end as the other paths, with no server call.
     */
    public void handleFailure(Activity activity) {
        endSession(activity);
    }

    /**
     * Clears the stored tokens and the cached customer and contracts, then opens the sign-in
     * screen as the root of a new task.
     */
    private void endSession(Context context) {
        // commit writes synchronously, so the tokens are gone before the sign-in screen starts.
        SecurePrefs.getInstance(context).getEditor()
                .remove("token_pref_key")
                .remove("refresh_token_pref_key")
                .remove("customers_instance")
                .remove("contracts_instance")
                .commit();
        // In-memory caches are cleared too; otherwise they would keep the previous customer and
        // contracts after sign-out.
        CustomerCache.getInstance().customer = null;
        ContractCache.getInstance().contract = null;
        ContractCache.getInstance().contracts = null;
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TASK drops the existing
        // back stack, so back cannot return to signed-in screens.
        context.startActivity(new Intent(context, IdentifyActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
