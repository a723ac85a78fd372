/*
 * Reports whether a user is logged in by reading a stored token from SecurePrefs, where a missing
 * or empty token means logged out. One instance is created on the first getInstance call.
 */
package app.support;

import android.content.Context;

import app.util.SecurePrefs;

public class AuthTokenHelper {
    public static AuthTokenHelper instance;

    public static AuthTokenHelper getInstance() {
        if (instance == null) {
            instance = new AuthTokenHelper();
        }
        return instance;
    }

    public boolean isLoggedIn(Context context) {
        String token = SecurePrefs.getInstance(context).prefs.getString("token_pref_key", null);
        return token != null && !token.isEmpty();
    }
}
