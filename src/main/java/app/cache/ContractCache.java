/*
 * Keeps the current subscription contract in memory behind one shared instance, with a JSON copy
 * under the key contracts_instance in SecurePrefs. saveContract sets the field and writes the
 * JSON. getContract returns the field, parsing the stored JSON only while the field is null, so
 * the last saved contract is restored after a restart.
 */
package app.cache;

import android.content.Context;

import app.util.SecurePrefs;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class ContractCache {

    public static ContractCache instance;

    public ContractResponse.Result.AbonnementSimplifie contract;
    public List<ContractResponse.Result.AbonnementSimplifie> contracts;


    public ContractResponse.Result.AbonnementSimplifie getContract() {

        if (contract == null) {

            SecurePrefs prefs = SecurePrefs.getInstance (VeoliaApplication.appContext);

            Gson gson = new Gson();
            Type type = ContractResponse.Result.AbonnementSimplifie.class;

            String json = prefs.prefs.getString ("contracts_instance", null);

            // Gson returns null for a null string, so with nothing stored the field stays null and
            // each call reads the preferences again.
            Object model = gson.fromJson (json, type);

            if (model != null) {
                contract = ( ContractResponse.Result.AbonnementSimplifie ) model;
            }
        }
        return contract;
    }


    public void saveContract(Context context, ContractResponse.Result.AbonnementSimplifie contractModel) {
        // Set before the write, so getContract serves this object from memory without reparsing.
        contract = contractModel;

        SecurePrefs prefs = SecurePrefs.getInstance (context);

        Gson gson = new Gson();

        String json = gson.toJson (contractModel);

        prefs.getEditor ().putString ("contracts_instance", json).commit ();
    }

    public static ContractCache getInstance() {
        if (instance == null) {
            instance = new ContractCache();
        }
        return instance;
    }
}
