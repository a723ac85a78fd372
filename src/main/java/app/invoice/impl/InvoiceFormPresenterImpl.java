/*
 * Holds the activity and screen given at construction; InvoiceFormCallback reads the activity
 * field for analytics, navigation and progress.
 */
package app.invoice.impl;

import app.invoice.InvoiceFormPresenter;
import app.invoice.InvoiceFormScreen;
import app.ui2.BaseActivity;

public class InvoiceFormPresenterImpl implements InvoiceFormPresenter {

     public BaseActivity activity;
     public InvoiceFormScreen screen;

    public InvoiceFormPresenterImpl(BaseActivity activity, InvoiceFormScreen screen) {
        this.activity = activity;
        this.screen = screen;
    }
}
