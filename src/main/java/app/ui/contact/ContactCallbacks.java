/*
 * Declares no members; the contact handler and callbacks keep the contact view under this type.
 */
package app.ui.contact;

public interface ContactCallbacks
{
}
