/*
 * Password-screen presenter keeping the activity and view it was built with and offering a local
 * strength check for passwords.
 */
package app.password.request;

import app.password.api.UpdatePasswordPresenter;
import app.password.api.UpdatePasswordView;
import app.ui2.BaseActivity;

/**
 * Holds the password screen and checks each password on the phone before any request is sent.
 */
public class UpdatePasswordPresenterImpl implements UpdatePasswordPresenter {

    public BaseActivity activity;
    public UpdatePasswordView view;

    public UpdatePasswordPresenterImpl(BaseActivity activity, UpdatePasswordView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Same rule as the login screen: at least 8 characters with a lower case letter, an upper case
     * letter and a digit.
     */
    public final boolean isValid(String password) {
        // matches needs the whole string to fit, e.g. "Passw0rd" passes while "password1" fails
        // for lack of an upper case letter; a null password throws NullPointerException.
        return password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}$");
    }
}
