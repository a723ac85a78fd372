package com.obrazo.android.veolia.screens.payinvoice.view;

/**
 * Marker type for the pay-invoices screen; it declares no methods.
 */
public interface PayInvoicesView {
}
