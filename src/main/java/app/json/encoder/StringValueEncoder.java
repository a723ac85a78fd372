/*
 * Encoder that passes a String value straight to the encoder context; it holds no state, so the
 * single shared INSTANCE can serve every registration.
 */
package app.json.encoder;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringValueEncoder implements ValueEncoder<String> {
    public static final StringValueEncoder INSTANCE = new StringValueEncoder();

    public StringValueEncoder() {
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public void encode(String value, ValueEncoderContext context) throws IOException {
        context.add(value);
    }
}
