package app.password.api;

/**
 * An empty interface with no methods, used only as a type.
 */
public interface UpdatePasswordPresenter {
}
