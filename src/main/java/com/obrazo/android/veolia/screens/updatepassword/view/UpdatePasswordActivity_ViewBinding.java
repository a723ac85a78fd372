/*
 * Connects UpdatePasswordActivity's three password inputs to their layout views by id, and clears
 * them again on unbind. The constructor looks each id up under the given source view and fails
 * with an exception naming the field if a view is missing or is not an InputTextView. Unbind can
 * run once; afterwards the target's three fields are null.
 */
package com.obrazo.android.veolia.screens.updatepassword.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {

    private UpdatePasswordActivity target;

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
        this.target = target;

        // Current password
        target.currentPassword = Utils.castView(
            Utils.findRequiredView(source, R.id.current_password, "field 'currentPassword'"), R.id.current_password,
            "field 'currentPassword'", InputTextView.class
        );

        // New password
        target.newPassword = Utils.castView(
            Utils.findRequiredView(source, R.id.new_password, "field 'newPassword'"), R.id.new_password,
            "field 'newPassword'", InputTextView.class
        );

        // Confirm password
        target.confirmPassword = Utils.castView(
            Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'"), R.id.confirm_password,
            "field 'confirmPassword'", InputTextView.class
        );
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentPassword = null;
        target.newPassword = null;
        target.confirmPassword = null;
    }
}
