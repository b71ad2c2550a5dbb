/*
 * Object encoder that always fails: it throws an EncodingException naming the canonical class name
 * of the value it was given.
 */
package fallback;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackObjectEncoder implements ObjectEncoder {
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object contextObject) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        // A null value throws NullPointerException here instead of the EncodingException.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
