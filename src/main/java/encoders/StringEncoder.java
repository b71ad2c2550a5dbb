/*
 * Value encoder that adds a String to the supplied ValueEncoderContext.
 */
package encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object contextObject) throws IOException {
        // The cast rejects any non-String value with ClassCastException, and the string then
        // reaches the context unchanged.
        String str = (String) value;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) contextObject;
        int i = JsonDataEncoderBuilder.i;
        valueEncoderContext.add(str);
    }
}
