/*
 * Empty interface held by SendFormModel as its screen; it declares no methods.
 */
package app.sendform;

public interface SendFormScreen {}
