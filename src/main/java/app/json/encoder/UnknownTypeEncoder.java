/*
 * Fallback object encoder that never writes anything: it always throws an EncodingException naming
 * the value's class.
 */
package app.json.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder<Object> {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    public UnknownTypeEncoder() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public void encode(Object value, ObjectEncoderContext context) {
        // getCanonicalName returns null for anonymous or local classes, so the message then ends
        // in "null".
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
