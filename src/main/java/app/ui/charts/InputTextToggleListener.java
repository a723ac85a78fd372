package app.ui.charts;

import android.text.InputType;
import android.view.View;

import com.obrazo.android.veolia.ui.views.InputTextView;
import com.obrazo.veolia.med.R;

public final class InputTextToggleListener implements View.OnClickListener {
    public final InputTextView textView;

    public InputTextToggleListener(InputTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Toggles between visible text and masked password input
        if (textView.passwordMasked) {
            textView.setInputTypeAndIcon(R.drawable.ic_eye_open, InputType.TYPE_CLASS_TEXT);
        } else {
            textView.setInputTypeAndIcon(R.drawable.ic_eye_closed, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Flipped after the input type is set, so passwordMasked is false while text is shown and true
        // while masked.
        textView.passwordMasked = !textView.passwordMasked;
    }
}
