package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SecurePrefs {
    public static SecurePrefs instance;

    public SharedPreferences prefs;

    /**
     * Only the first context passed is used; later calls return that same instance.
     */
    public static SecurePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SecurePrefs(context);
        }
        return instance;
    }

    public SecurePrefs(Context context) {
        // A second try follows a failed first one, on a new file.
        for (int attempt = 0; prefs == null && attempt < 2; attempt++) {
            try {
                final MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS);
                masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                final MasterKey masterKey = masterKeyBuilder.build();
                // File name and key alias must stay unchanged, or values stored earlier can't be
                // read back.
                prefs = EncryptedSharedPreferences.create(context,
                        "default_shred_pref",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (IOException | GeneralSecurityException e) {
                // A keyset that no longer opens (restored without its keystore key, or corrupted)
                // is dropped with the values it guards, so the next try makes the file anew.
                e.printStackTrace();
                context.deleteSharedPreferences("default_shred_pref");
            }
        }
    }

    public final SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }
}
