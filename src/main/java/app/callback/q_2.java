/*
 * Wire's ProtoReader under its R8 name: s() is beginMessage, t its tag cursor, E(tag) keeps an
 * unknown field, v(token) is endMessageAndGetUnknownFields. Its callers declare no IOException, so
 * one reaches them unchecked.
 */
package app.callback;

import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.codec.m_2;
import re.a_2;

public final class q_2 {
    public final ProtoReader reader;
    public final a_2 t;

    public q_2(ProtoReader reader) {
        this.reader = reader;
        this.t = new a_2(reader);
    }

    public long s() {
        try {
            return reader.beginMessage();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void E(int tag) {
        reader.readUnknownField(tag);
    }

    public m_2 v(long token) {
        try {
            return new m_2(reader.endMessageAndGetUnknownFields(token).toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
