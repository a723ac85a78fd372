/*
 * Offers exact-length and email-shape checks through a lazily created shared instance.
 */
package app.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class InputValidator {
    public static InputValidator instance;

    public static InputValidator getInstance() {
        if (instance == null) {
            instance = new InputValidator();
        }
        return instance;
    }

    public boolean matchesLength(String input, int length) {
        // For length 4, "abcd" matches while "abc" and "abcde" do not; "." skips line terminators,
        // so text with a newline fails.
        final String regex = "^.{" + length + "}$";
        return Pattern.compile(regex).matcher(input).matches();
    }

    public boolean isEmail(String input) {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }
}
