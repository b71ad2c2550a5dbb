/*
 * Object encoder that never writes anything: every call fails with an EncodingException that names
 * the value's canonical class name.
 */
package encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnsupportedObjectEncoder implements ObjectEncoder {
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object contextObject) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        int i = JsonDataEncoderBuilder.i;
        // getCanonicalName returns null for anonymous and local classes, so the message then ends
        // in "null"; a null value throws NullPointerException instead.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
