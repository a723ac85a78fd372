/*
 * Declares no members, so implementing it adds only the type.
 */
package app.ui.visibility;

public interface VisibilityCallbacks {
}
