/*
 * Pairs the screen that sent a form with a callback holder; SendFormCallback reports its results
 * to that screen.
 */
package app.form.send;

import app.form.FormCallbackHolder;
import app.ui2.BaseActivity;

public class SendFormRequest {
    public BaseActivity screen;
    public FormCallbackHolder callback;

    public SendFormRequest(BaseActivity screen, FormCallbackHolder callback) {
        this.screen = screen;
        this.callback = callback;
    }
}
