/*
 * Wire's Message (com.squareup.wire.Message) under its R8 name: a() is unknownFields, t the cached
 * hash code that the message classes keep.
 */
package re;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.codec.m_2;

public abstract class f_2 extends Message {
    public transient int t;

    protected f_2(ProtoAdapter adapter, m_2 unknownFields) {
        super(adapter, unknownFields);
    }

    public m_2 a() {
        return new m_2(unknownFields().toByteArray());
    }

    // Wire's Kotlin message classes have no builders either.
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not generated for this message");
    }
}
