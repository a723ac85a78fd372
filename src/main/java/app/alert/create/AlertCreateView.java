/*
 * Declares an empty interface; AlertTypeHolder keeps a field of this type.
 */
package app.alert.create;

public interface AlertCreateView {

}
