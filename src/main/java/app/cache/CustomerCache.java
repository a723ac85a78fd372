/*
 * Follows the same pattern for the customer: one shared instance holds the CustomerModel, and
 * saveCustomer writes it as JSON under customers_instance. getCustomer parses that JSON only while
 * the field is null, so a saved customer is restored after a restart.
 */
package app.cache;

import android.content.Context;

import app.util.SecurePrefs;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CustomerCache {

    public static CustomerCache instance;

    public CustomerModel customer;


    public CustomerModel getCustomer() {

        if (customer == null) {

            SecurePrefs prefs = SecurePrefs.getInstance (VeoliaApplication.appContext);

            Gson gson = new Gson();
            Type type = CustomerModel.class;

            String json = prefs.prefs.getString ("customers_instance", null);

            // A null result leaves the field null, so the lookup repeats on the next call until
            // saveCustomer runs.
            Object model = gson.fromJson (json, type);

            if (model != null) {
                customer = (CustomerModel) model;
            }
        }
        return customer;
    }


    public void saveCustomer(Context context, CustomerModel customerModel) {
        customer = customerModel;

        SecurePrefs prefs = SecurePrefs.getInstance (context);

        Gson gson = new Gson();

        String json = gson.toJson (customerModel);

        prefs.getEditor ().putString ("customers_instance", json).commit ();
    }


    public static CustomerCache getInstance() {
        if (instance == null) {
            instance = new CustomerCache();
        }
        return instance;
    }
}
