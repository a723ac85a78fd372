package app.bank.form;

/**
 * Declares an empty interface that BankFormValidator implements without having to provide any
 * methods.
 */
public interface Validatable {
}
