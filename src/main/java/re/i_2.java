/*
 * Wire's ProtoAdapter (com.squareup.wire.ProtoAdapter) under its R8 name, for length-delimited
 * messages: b decodes, d encodes, f is encodedSize, a() asRepeated, e encodeWithTag and g
 * encodedSizeWithTag. Its callers declare no IOException, so one reaches them unchecked.
 */
package re;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import app.callback.q_2;

public abstract class i_2 extends ProtoAdapter<Object> {
    public i_2(Class<?> type) {
        super(FieldEncoding.LENGTH_DELIMITED, type);
    }

    public abstract Object b(q_2 reader);

    public abstract void d(i9.d_2 writer, Object value);

    public abstract int f(Object value);

    @Override
    public Object decode(ProtoReader reader) {
        return b(new q_2(reader));
    }

    @Override
    public void encode(ProtoWriter writer, Object value) {
        d(new i9.d_2(writer), value);
    }

    @Override
    public int encodedSize(Object value) {
        return f(value);
    }

    @Override
    public Object redact(Object value) {
        return value;
    }

    public Repeated a() {
        return new Repeated(asRepeated());
    }

    /** asRepeated() as the message adapters call it: e is encodeWithTag, g encodedSizeWithTag. */
    public static final class Repeated {
        private final ProtoAdapter<List<Object>> adapter;

        Repeated(ProtoAdapter<List<Object>> adapter) {
            this.adapter = adapter;
        }

        public void e(i9.d_2 writer, int tag, Object value) {
            try {
                adapter.encodeWithTag(writer.writer, tag, (List<Object>) value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public int g(int tag, Object value) {
            return adapter.encodedSizeWithTag(tag, (List<Object>) value);
        }
    }
}
