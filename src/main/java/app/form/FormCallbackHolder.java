package app.form;

/**
 * Marker interface
 */
public interface FormCallbackHolder {
}
