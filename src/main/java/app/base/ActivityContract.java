/*
 * Empty marker interface with no members; ContractHolder stores one instance.
 */
package app.base;

public interface ActivityContract {
}
