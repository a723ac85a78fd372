/*
 * Hides the soft keyboard for an activity, through a single instance created on first use and
 * reused afterwards.
 */
package app.client.mobile.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    public static KeyboardHelper instance;

    public static KeyboardHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHelper();
        }
        return instance;
    }

    /**
     * Hides the soft keyboard opened for the activity's focused view. With no focused view there
     * is no keyboard to hide.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token tells the input method which window's keyboard to
            // close; the flags argument 0 requests no extra hide options.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
