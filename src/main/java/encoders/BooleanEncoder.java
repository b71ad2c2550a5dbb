/*
 * Value encoder that unboxes a Boolean and adds it to the supplied ValueEncoderContext as a
 * primitive boolean.
 */
package encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object contextObject) throws IOException {
        Boolean bool = (Boolean) value;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) contextObject;
        int i = JsonDataEncoderBuilder.i;
        // booleanValue() unboxes, so a null value throws NullPointerException before anything is
        // written to the context.
        valueEncoderContext.add(bool.booleanValue());
    }
}
