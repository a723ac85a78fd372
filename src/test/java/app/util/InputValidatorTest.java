/*
 * Checks the InputValidator singleton: a length must match exactly, and an email needs text on
 * both sides of "@".
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    private final InputValidator validator = InputValidator.getInstance();

    @Test
    public void lengthMustMatchExactly() {
        assertTrue(validator.matchesLength("3000101", 7));
        assertFalse(validator.matchesLength("300010", 7));
        assertFalse(validator.matchesLength("30001011", 7));
        // Seven characters with a newline among them still fail, so content is checked and not
        // only the count.
        assertFalse(validator.matchesLength("300\n101", 7));
    }

    @Test
    public void emailNeedsAUserAndADomain() {
        assertTrue(validator.isEmail("jeanne.martin@example.fr"));
        assertFalse(validator.isEmail("jeanne.martin"));
        assertFalse(validator.isEmail("jeanne@"));
        assertFalse(validator.isEmail(""));
    }
}
