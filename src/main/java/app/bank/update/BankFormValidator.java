package app.bank.update;

import app.bank.form.FormState;
import app.bank.form.Validatable;
import app.ui2.BaseActivity;

public class BankFormValidator implements Validatable {
    public BaseActivity activity;
    public FormState formState;

    public BankFormValidator(BaseActivity activity, FormState formState) {
        this.activity = activity;
        this.formState = formState;
    }

    /**
     * True when value has at least minLength characters; a null value throws NullPointerException.
     */
    public final boolean hasMinLength(String value, int minLength) {
        return value.length() >= minLength;
    }
}
