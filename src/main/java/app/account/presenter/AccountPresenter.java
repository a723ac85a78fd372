/*
 * Fills the account screen from cached data. display() reads the current contract and customer
 * from their singleton caches. It then writes the name, phone and email into the view's info
 * section. The contract's terminated and e-invoice flags set the visibility of the terminate
 * button and the e-invoice banner. The view passed in must be an AccountActivity, because
 * display() casts it.
 */
package app.account.presenter;

import android.view.View;

import app.account.AccountContract;
import app.account.AccountView;
import app.cache.ContractCache;
import app.cache.CustomerCache;
import app.ui2.ContractActivity;

import com.obrazo.android.veolia.io.model.CiviliteModel;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.screens.account.view.AccountActivity;
import com.obrazo.android.veolia.ui.sections.account.InfosSection;

public class AccountPresenter implements AccountContract {

    public ContractActivity screen;
    public AccountView view;

    /**
     * Keeps both references; display() reads only view plus the two caches.
     */
    public AccountPresenter(ContractActivity screen, AccountView view) {
        this.screen = screen;
        this.view = view;
    }

    /**
     * display infos
     */
    public void display() {

        // get terminated value from contract cache
        boolean terminated = ContractCache.getInstance()
                .getContract()
                .isTerminated;

        // get customer from cache
        CustomerModel customer = CustomerCache.getInstance().getCustomer();

        // display infos
        AccountActivity activity = (AccountActivity) view;
        // The name is the civility code, a space, then the full name, e.g. code "X" and fullname
        // "Y Z" give "X Y Z". A null civility or a null code leaves the full name alone.
        StringBuilder builder = new StringBuilder();
        CiviliteModel civility = customer.civil;
        if (civility != null) {
            String code = civility.code;
            if (code != null) {
                builder.append(code);
                builder.append(" ");
            }
        }
        builder.append(customer.fullname);
        InfosSection infosSection = activity.infosSection;
        infosSection.setTextOrHide(infosSection.nameView, builder.toString());
        infosSection.setTextOrHide(infosSection.phoneView, customer.phone1);
        infosSection.setTextOrHide(infosSection.emailView, customer.email);

        // hide terminate contract button when the contract is terminated
        ((AccountActivity) view).terminateContract.setVisibility(terminated ? View.GONE : View.VISIBLE);

        // show e-invoice banner only when the contract is active and e-invoice is not enabled
        int bannerVisibility = !terminated && !ContractCache.getInstance().getContract().eInvoiceEnable
                ? View.VISIBLE : View.GONE;
        ((AccountActivity) view).eFactureBanner.setVisibility(bannerVisibility);
    }
}
