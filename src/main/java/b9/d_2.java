/*
 * firebase-encoders-json's JsonDataEncoderBuilder settings under their R8 names: a the object
 * encoders, b the value encoders, c the fallback encoder, d whether null values are left out.
 */
package b9;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.util.Map;

public final class d_2 {
    public final Map<Class<?>, ObjectEncoder<?>> a;
    public final Map<Class<?>, ValueEncoder<?>> b;
    public final ObjectEncoder<Object> c;
    public final boolean d;

    public d_2(Map<Class<?>, ObjectEncoder<?>> a, Map<Class<?>, ValueEncoder<?>> b, ObjectEncoder<Object> c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
