package app.bank.update;

import app.bank.form.FormState;
import app.bank.form.Validatable;
import app.ui2.BaseActivity;

public class BankFormValidator implements Validatable {
    public BaseActivity activity;
    public FormState formState;

    public BankFormValidator(BaseActivity baseActivity, FormState formState) {
        this.activity = baseActivity;
        this.formState = formState;
    }

    /**
     * True when str has at least i characters; a null str throws NullPointerException.
     */
    public final boolean hasMinLength(String str, int i) {
        return str.length() >= i;
    }
}
