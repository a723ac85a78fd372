/*
 * Declares no members; the web view holder keeps its callbacks under this type.
 */
package app.ui.webview;

public interface WebCallbacks
{
}
