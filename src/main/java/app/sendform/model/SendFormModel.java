/*
 * Holds the activity and screen given at construction; SendFormCallback uses the activity for
 * analytics, progress, the result and finishing.
 */
package app.sendform.model;

import app.sendform.SendFormScreen;
import app.ui2.BaseActivity;

public class SendFormModel {

     public BaseActivity activity;
     public SendFormScreen screen;

    public SendFormModel(BaseActivity activity, SendFormScreen screen) {
        this.activity = activity;
        this.screen = screen;
    }
}
