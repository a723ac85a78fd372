/*
 * Checks SecurePrefs on the keystore installed by AndroidKeyStoreStandIn. The static instance is
 * reset around each test so that getInstance builds a new one. The first test reads a value back
 * through prefs, while the raw file holds neither its key nor its value in clear. The second
 * deletes the master key so the stored keyset no longer opens, and expects getInstance to recover
 * with empty prefs that still accept writes.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;

import stub.host.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class SecurePrefsTest {
    @Before
    public void setUp() {
        // The "AndroidKeyStore" provider must exist before getInstance builds the encrypted prefs.
        AndroidKeyStoreStandIn.install();
        // Clearing the static instance forces a fresh build instead of reusing the one from an
        // earlier test.
        SecurePrefs.instance = null;
    }

    @After
    public void tearDown() {
        SecurePrefs.instance = null;
    }

    @Test
    public void storesValuesEncrypted() {
        final Context context = RuntimeEnvironment.getApplication();
        final SecurePrefs securePrefs = SecurePrefs.getInstance(context);
        assertNotNull(securePrefs.prefs);

        assertTrue(securePrefs.getEditor().putString("token", "plain-secret-value").commit());
        assertEquals("plain-secret-value", securePrefs.prefs.getString("token", null));

        // The same file read without decryption has entries, yet neither the key name nor the
        // value appears in clear.
        final SharedPreferences raw = context.getSharedPreferences("default_shred_pref", Context.MODE_PRIVATE);
        assertFalse(raw.getAll().isEmpty());
        assertFalse(raw.contains("token"));
        for (Object value : raw.getAll().values()) {
            assertFalse(String.valueOf(value).contains("plain-secret-value"));
        }
    }

    /** Restored onto a phone whose keystore lacks the old key, the prefs open anew and empty. */
    @Test
    public void keysetThatNoLongerOpensIsMadeAnew() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        SecurePrefs.getInstance(context).getEditor().putString("token", "plain-secret-value").commit();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Removing the master key leaves the file's stored keys unreadable.
        keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS);
        // Reset so that the next getInstance opens the file again instead of returning the old
        // instance.
        SecurePrefs.instance = null;

        final SecurePrefs restored = SecurePrefs.getInstance(context);
        // The old value is gone, and the new prefs still take a write.
        assertNull(restored.prefs.getString("token", null));
        assertTrue(restored.getEditor().putString("token", "new").commit());
    }
}
