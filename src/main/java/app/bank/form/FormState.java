/*
 * Declares an empty marker type with no members; BankFormValidator keeps one as its form state.
 */
package app.bank.form;

public interface FormState {
}
