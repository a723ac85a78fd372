package app.cache;

import com.obrazo.android.veolia.io.model.BankInfoModel;

public class BillingInfoCache {

    public static BillingInfoCache instance;


    public boolean eInvoiceForced;
    public BankInfoModel bankInfo;
    public String subscriptionType;


    /**
     * Unless forced, a contract must be cached. With none, getContract returns null and this
     * throws NullPointerException.
     */
    public boolean isEInvoiceEnabled() {
        return eInvoiceForced || ContractCache.getInstance().getContract().eInvoiceEnable;
    }


    public boolean hasBankInfo() {
        return bankInfo != null;
    }


    /**
     * Bank details already held are edited on the server; with none, the bank form is a step of a
     * subscription.
     */
    public boolean isEditMode() {
        return bankInfo != null;
    }


    public static BillingInfoCache getInstance() {
        if (instance == null) {
            instance = new BillingInfoCache();
        }
        return instance;
    }
}
