/*
 * firebase-encoders-json's JsonValueObjectEncoderContext under its R8 name: f writes one object as
 * JSON to the writer b with the given encoders, h ends the document. The work is done by a
 * JsonDataEncoderBuilder made from the same encoders.
 */
package b9;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class e_2 {
    public final Writer b;
    private final JsonDataEncoderBuilder builder;

    public e_2(Writer b, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.b = b;
        this.builder = new JsonDataEncoderBuilder().ignoreNullValues(ignoreNullValues);
        for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : objectEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
        }
        for (Map.Entry<Class<?>, ValueEncoder<?>> entry : valueEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
    }

    public e_2 f(Object value) throws IOException {
        builder.build().encode(value, b);
        return this;
    }

    // The encoder already ended the document and flushed its JSON writer in f.
    public void h() {
    }
}
