package app.account;

/**
 * Declares no methods; AccountActivity implements it as a marker.
 */
public interface AccountView {
}
