/*
 * Encoder that writes a Boolean to the encoder context as a primitive boolean; it keeps no state,
 * so the one shared INSTANCE can be reused.
 */
package app.json.encoder;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanValueEncoder implements ValueEncoder<Boolean> {
    public static final BooleanValueEncoder INSTANCE = new BooleanValueEncoder();

    public BooleanValueEncoder() {
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public void encode(Boolean value, ValueEncoderContext context) throws IOException {
        // Unboxing throws NullPointerException if the value is null.
        context.add(value.booleanValue());
    }
}
